/*
 * Adds a custom type and its props to ElementListProperties, which receives the id, the three
 * transitions and the items.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Properties of a custom view: the custom type that picks its factory, and its child items.
 */
public class CustomProperties extends ElementListProperties {
    public final String customType;
    /** The div's custom_props, which configure its view. */
    public JSONObject customProps;

    /**
     * customProps is not set here, so it stays null until something assigns it after construction.
     */
    public CustomProperties(String id, Object transitionIn, Object transitionOut, Object transitionChange, List items, String customType) {
        super(id, transitionIn, transitionOut, transitionChange, items);
        this.customType = customType;
    }
}
