/*
 * Enum of vertical alignments, each carrying its lowercase JSON string in value.
 */
package unnamed;

/**
 * Vertical alignment of a div's content.
 */
public enum VerticalAlignment {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    BASELINE("baseline");

    public final String value;

    VerticalAlignment(String value) {
        this.value = value;
    }
}
