/*
 * Adds an alias string to the list properties a state switcher shares with other list elements;
 * everything else is passed to ElementListProperties.
 */
package unnamed;

import java.util.List;

/**
 * Properties of a state switcher: its id, the alias used when there is no id, and its states.
 */
public class ContainerData extends ElementListProperties {
    public final String alias;

    public ContainerData(String id, String alias, Object transitionIn, Object transitionOut, Object transitionChange, List items) {
        super(id, transitionIn, transitionOut, transitionChange, items);
        this.alias = alias;
    }
}
