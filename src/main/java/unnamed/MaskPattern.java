/*
 * Pairs a mask's pattern string with its slot keys and a strict flag. All three are fixed at
 * construction.
 */
package unnamed;

import java.util.List;

/**
 * An input mask: the pattern, its keys (MaskChar), and whether empty slots show placeholders.
 */
public final class MaskPattern {
    public final String pattern;
    /**
     * A raw List, so each element must be cast to MaskChar when read.
     */
    public final List slots;
    public final boolean strict;

    public MaskPattern(String pattern, List slots, boolean strict) {
        this.pattern = pattern;
        this.slots = slots;
        this.strict = strict;
    }
}
