/*
 * Holds two tolerances, fixed at construction, that bound where a seek may land.
 */
package unnamed;

/**
 * How far a seek may land from the requested position, before and after it, in microseconds.
 */
public final class SeekSettings {
    /** Lands exactly on the position. */
    public static final SeekSettings PRECISE = new SeekSettings(0L, 0L);
    /** The player's default: exact as well. */
    public static final SeekSettings STANDARD = PRECISE;

    /**
     * PRECISE and STANDARD both have tolerances of 0 and are the same instance, so a reference
     * check cannot tell them apart.
     */
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekSettings(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
