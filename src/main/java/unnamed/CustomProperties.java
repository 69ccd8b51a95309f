package unnamed;

import java.util.List;

/**
 * Properties of a custom view: the custom type that picks its factory, and its child items.
 */
public class CustomProperties extends ElementListProperties {
    public final String customType;

    public CustomProperties(String id, Object transitionIn, Object transitionOut, Object transitionChange, List items, String customType) {
        super(id, transitionIn, transitionOut, transitionChange, items);
        this.customType = customType;
    }
}
