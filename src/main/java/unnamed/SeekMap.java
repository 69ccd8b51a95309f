package unnamed;

/**
 * Maps times to byte positions in a stream; a reader hands its stream's map to its output.
 */
public interface SeekMap {
}
