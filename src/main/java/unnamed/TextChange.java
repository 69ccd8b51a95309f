/*
 * Edit record: added and removed are character counts at offset start, so a removed count of zero
 * describes a pure insertion.
 */
package unnamed;

/**
 * One edit between two texts: at start, added characters replaced removed ones.
 */
public final class TextChange {
    public final int start;
    public final int added;
    public final int removed;

    public TextChange(int start, int added, int removed) {
        this.start = start;
        this.added = added;
        this.removed = removed;
    }
}
