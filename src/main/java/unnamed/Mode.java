/*
 * Three shared instances, NONE, PARTIAL and FULL, hold codes 0, 1 and 2, and each predicate
 * answers by switching on the code; any code other than 0 or 1 behaves like FULL.
 */
package unnamed;

public final class Mode {

    public static final Mode FULL;
    public static final Mode NONE;
    public static final Mode PARTIAL;

    public final int code;

    public Mode(int code) {
        this.code = code;
    }

    public final boolean isEnabled() {
        return code != 0;
    }

    /**
     * True for FULL and any code above 1.
     */
    public final boolean isFull() {
        return code != 0 && code != 1;
    }

    /**
     * NONE allows no type, PARTIAL every type except 3 and 5, and FULL only type 2.
     */
    public final boolean allowsType(int type) {
        switch (code) {
            case 0:
                return false;
            case 1:
                return type != 3 && type != 5;
            default:
                return type == 2;
        }
    }

    /**
     * Only FULL can match: flags must be 2 and the type 1, or 3 when discardOnVideoFramesEnabled
     * is set.
     */
    public final boolean matchesFlags(int type, int flags, boolean discardOnVideoFramesEnabled) {
        switch (code) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return (type == 1 || discardOnVideoFramesEnabled && type == 3) && flags == 2;
        }
    }

    static {
        NONE = new Mode(0);
        PARTIAL = new Mode(1);
        FULL = new Mode(2);
    }

}
