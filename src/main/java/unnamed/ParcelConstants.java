/*
 * Holds the parcel write flag as the compile-time constant 0. The private constructor prevents
 * instances.
 */
package unnamed;

/**
 * Parcel flags: flag is 0, no special writing.
 */
public final class ParcelConstants {
    public static final int flag = 0;

    private ParcelConstants() {
    }
}
