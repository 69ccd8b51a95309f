/*
 * Three modes, each carrying its lowercase string name in value; for example, MERGE has "merge".
 */
package unnamed;

/**
 * How a view takes part in accessibility: on its own, merged with its children, or left out.
 */
public enum AccessibilityMode {
    DEFAULT("default"),
    MERGE("merge"),
    EXCLUDE("exclude");

    public final String value;

    AccessibilityMode(String value) {
        this.value = value;
    }
}
