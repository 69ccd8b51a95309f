package unnamed;

/**
 * Turns an image or code destination into the drawable or text to show.
 */
public interface ImageHandler {
}
