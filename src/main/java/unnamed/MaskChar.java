/*
 * Describes one kind of input slot in a text mask. Each instance is immutable.
 */
package unnamed;

/**
 * A mask key: the pattern character that marks an input slot, the regex a typed character must
 * match, and the placeholder shown in an empty slot.
 */
public final class MaskChar {
    public final char key;
    /**
     * The filter is a regular expression, compared against each single character typed into the
     * slot.
     */
    public final String filter;
    public final char placeholder;

    public MaskChar(char key, String filter, char placeholder) {
        this.key = key;
        this.filter = filter;
        this.placeholder = placeholder;
    }
}
