package unnamed;

/**
 * Binds container divs.
 */
public class ContainerBinder {
    /**
     * A separator's places as LinearLayout divider flags: 1 start, 2 between items, 4 end.
     */
    public static int separatorFlags(ContainerBinder binder, ContainerDiv separator, Context2 resolver) {
        int flags = 0;
        if (separator.showAtStart) {
            flags |= 1;
        }
        if (separator.showBetween) {
            flags |= 2;
        }
        if (separator.showAtEnd) {
            flags |= 4;
        }
        return flags;
    }
}
