package unnamed;

/**
 * The groups of tracks a prepared period exposes.
 */
public interface TrackGroups {
}
