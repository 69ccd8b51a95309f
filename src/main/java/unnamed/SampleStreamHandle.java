package unnamed;

/**
 * A stream of samples of one selected track, as a period hands it back from selectTracks.
 */
public interface SampleStreamHandle {
}
