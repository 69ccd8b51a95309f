/*
 * Wraps a ByteReader by passing it to RewindableSource and adds nothing of its own.
 */
package unnamed;

/**
 * A GIF reader with its too-short frame delays rewritten (see RewindableSource).
 */
public final class ReaderAdapter extends RewindableSource {
    public ReaderAdapter(ByteReader reader) {
        super(reader);
    }
}
