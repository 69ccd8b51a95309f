package unnamed;

/**
 * A sequence of windows (the items a player can show) made of periods.
 */
public abstract class MediaTimeline {
}
