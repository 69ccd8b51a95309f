package unnamed;

/**
 * A selection of tracks handed to a period's selectTracks.
 */
public interface TrackSelector {
}
