/*
 * Lists the horizontal alignments of a div, each with its lower-case string form.
 */
package unnamed;

/**
 * Horizontal alignment of a div's content.
 */
public enum HorizontalAlignment {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    START("start"),
    END("end");

    public final String value;

    HorizontalAlignment(String value) {
        this.value = value;
    }
}
