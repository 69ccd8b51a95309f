/*
 * Body source that counts the bytes read from the delegate, rejects a body longer than the
 * declared length, and reports completion to the exchange once. End of stream, reaching the
 * declared length, close and any IOException all go through finishExchange, and the
 * exceptionReported flag ensures only the first of these reaches bodyComplete. A content length of
 * -1 disables the length check.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ResponseBodySource extends ForwardingSource {
    public final long contentLength;
    public boolean firstRead;
    public final HttpExchange exchange;
    public long bytesRead;
    public boolean closed;
    public boolean exceptionReported;

    public ResponseBodySource(HttpExchange exchange, ByteSource delegate, long contentLength) {
        super(delegate);

        this.exchange = exchange;
        this.contentLength = contentLength;
        this.firstRead = true;
        // An empty body completes at construction, before any read.
        if (contentLength == 0) {
            finishExchange(null);
        }
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        // Reading after close fails at once, and the delegate is not touched.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }

        try {
            long read = delegate.read(sink, byteCount);
            if (this.firstRead) {
                this.firstRead = false;
                HttpExchange exchange = this.exchange;

                exchange.eventListener.getClass();
            }
            // End of stream completes the exchange and passes -1 through.
            if (read == -1) {
                finishExchange(null);
                return -1L;
            }
            long total = this.bytesRead + read;
            long limit = this.contentLength;
            // With limit 100, reads of 40 and then 70 give a total of 110 and throw; the catch
            // below passes that exception through finishExchange.
            if (limit != -1 && total > limit) {
                throw new ProtocolException("expected " + limit + " bytes but received " + total);
            }
            this.bytesRead = total;
            // When the limit is -1 this never matches, because the total cannot be negative, so
            // completion waits for end of stream or close.
            if (total == limit) {
                finishExchange(null);
            }
            return read;
        } catch (IOException e) {
            // IOExceptions, including the ProtocolException above, are rethrown unchecked because
            // read does not declare them.
            throw sneakyThrow(finishExchange(e));
        }
    }

    @Override
    public final void close() throws IOException {

        if (this.closed) {
            return;
        }
        // The flag is set before closing the delegate, so a second close returns at once even if
        // the first one threw.
        this.closed = true;
        try {
            super.close();
            finishExchange(null);
        } catch (IOException e) {
            throw finishExchange(e);
        }
    }

    public final IOException finishExchange(IOException iOException) {
        // Later calls return their exception unchanged, so bodyComplete runs only on the first.
        if (this.exceptionReported) {
            return iOException;
        }
        this.exceptionReported = true;
        HttpExchange exchange = this.exchange;
        // Completing with no error before any read still clears firstRead.
        if (iOException == null && this.firstRead) {
            this.firstRead = false;
            exchange.eventListener.getClass();
        }
        // The result of bodyComplete is what the callers throw when they had an exception.
        return exchange.bodyComplete(this.bytesRead, true, false, iOException);
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
