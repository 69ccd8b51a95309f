package unnamed;

/**
 * A sink that plays audio.
 */
public interface AudioOutput {
}
