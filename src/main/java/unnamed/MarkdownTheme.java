/*
 * Keeps a link colour and a heading size array, with the array held by reference.
 */
package unnamed;

/**
 * Colours and sizes of rendered markdown: link colour and heading text sizes.
 */
public final class MarkdownTheme {
    public final int linkColor;
    /**
     * The constructor stores the caller's array without copying it, so later writes by the caller
     * change the theme.
     */
    public final float[] headingSizes;

    public MarkdownTheme(int linkColor, float[] headingSizes) {
        this.linkColor = linkColor;
        this.headingSizes = headingSizes;
    }
}
