/*
 * Holds the player z-order mode constants and maps them to zero-based z-order types.
 */
package unnamed;

/**
 * Where a video surface sits among windows. Player modes are numbered from 1 (on top, media
 * overlay, default), and toZOrderType gives their 0-based type.
 */
public final class ZOrder {
    public static final int ON_TOP = 1;
    public static final int MEDIA_OVERLAY = 2;
    public static final int DEFAULT = 3;

    /** 0 on top, 1 media overlay, 2 default; -1 for an unknown mode. */
    public static int toZOrderType(int playerMode) {
        // Modes 1 to 3 shift down by one, so MEDIA_OVERLAY 2 gives 1, and 0 or 4 gives -1.
        return playerMode >= ON_TOP && playerMode <= DEFAULT ? playerMode - 1 : -1;
    }
}
