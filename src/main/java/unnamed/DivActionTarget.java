/*
 * Each constant keeps the exact string that stands for it in JSON, underscore included.
 */
package unnamed;

/**
 * Where an action's url opens: in this card or in a new one; value is its JSON string.
 */
public enum DivActionTarget {
    SELF("_self"),
    BLANK("_blank");

    public final String value;

    DivActionTarget(String value) {
        this.value = value;
    }
}
