/*
 * Decompresses deflate data from a buffered source into a segment-based sink using
 * java.util.zip.Inflater. Each pass of read hands the source's head segment to the inflater when
 * it needs input, inflates into the sink's writable segment, then skips as many source bytes as
 * the inflater consumed. pendingBytes carries the count still held by the inflater between passes.
 * read repeats until bytes are produced, the stream ends or the source runs dry; close ends the
 * inflater once and closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSource {

    public final BufferedSource source;
    public final Inflater inflater;

    /**
     * Bytes handed to the inflater that have not yet been skipped in the source.
     */
    public int pendingBytes;
    public boolean closed;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException(Strings.concat("byteCount < 0: ", byteCount));
        }

        long readBytes;

        do {
            if (closed) {
                throw new IllegalStateException("closed");
            }

            var source = this.source;
            var inflater = this.inflater;

            readBytes = 0L;

            if (byteCount != 0L) {
                try {
                    // At least one byte of room is requested, and toRead is capped by the space
                    // left in that segment.
                    var segment = sink.writableSegment(1);
                    int toRead = (int) Math.min(byteCount, Segment.SIZE - segment.limit);

                    // The head segment's bytes are passed in place and stay in the source until
                    // the skip below.
                    if (inflater.needsInput() && !source.exhausted()) {
                        var head = source.getBuffer().head;

                        int pos = head.pos;
                        int bytes = head.limit - pos;

                        pendingBytes = bytes;

                        inflater.setInput(head.data, pos, bytes);
                    }

                    var bytes = inflater.inflate(segment.data, segment.limit, toRead);

                    // If 100 bytes were handed over and 30 remain, 70 are skipped and pendingBytes
                    // becomes 30.
                    if (pendingBytes != 0) {
                        int processed = pendingBytes - inflater.getRemaining();
                        pendingBytes -= processed;
                        source.skip(processed);
                    }

                    if (bytes > 0) {
                        segment.limit += bytes;
                        sink.size += (long) bytes;
                        readBytes = (long) bytes;
                    } else if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                } catch (DataFormatException e) {
                    throw sneakyThrow(new IOException(e));
                }
            }

            if (readBytes > 0L) {
                return readBytes;
            }

            // A finished stream and one needing a preset dictionary both end the read with -1.
            if (inflater.finished() || inflater.needsDictionary()) {
                return -1L;
            }
        } while (!source.exhausted());

        // The source ran out before the inflater reached the end of the stream.
        throw sneakyThrow(new EOFException("source exhausted prematurely"));
    }

    @Override
    public void close() throws IOException {
        if (closed)
            return;

        // The inflater is ended before the source is closed, and closed is set so later calls
        // return at once.
        inflater.end();
        closed = true;
        source.close();
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    // Throws a checked exception from a method whose interface does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked at run time, so the checked exception passes
        // through as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
