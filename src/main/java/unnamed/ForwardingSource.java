/*
 * Passes every read, close and timeout call unchanged to the wrapped source. A subclass overrides
 * only the calls it needs to observe and inherits plain forwarding for the rest.
 */
package unnamed;

import java.io.IOException;

/**
 * A ByteSource that hands every call to delegate; subclasses override what they watch. (The
 * tree's DelegatingSource is an unrelated final class, so this role has its own name.)
 */
public abstract class ForwardingSource implements ByteSource {
    public final ByteSource delegate;

    public ForwardingSource(ByteSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
