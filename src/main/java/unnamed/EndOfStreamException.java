/*
 * Stream error with code 20 for input that ends early, keeping the position handed in by whoever
 * throws it.
 */
package unnamed;

public final class EndOfStreamException extends StreamException {
    public final int position;

    public EndOfStreamException(int position) {
        super(20, "The end of the stream has been reached unexpectedly.");
        this.position = position;
    }
}
