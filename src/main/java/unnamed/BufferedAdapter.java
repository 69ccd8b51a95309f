/*
 * Adds nothing to ByteReader; it only wraps a ReaderAdapter source.
 */
package unnamed;

/**
 * A buffered reader over a rewritten GIF.
 */
public final class BufferedAdapter extends ByteReader {
    public BufferedAdapter(ReaderAdapter source) {
        super(source);
    }
}
