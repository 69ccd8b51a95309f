/*
 * Acts either as a response record or as a byte-buffer pool, depending on which constructor built
 * it; each constructor fills only its own set of fields. The pool keeps two views of the same
 * buffers, one ordered by return time and one by length, and currentSize holds their total bytes.
 * getBuf and returnBuf are synchronized, so the two lists and the total stay consistent across
 * threads.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Headers;

/**
 * Two roles. An HTTP response: as far as its header-derived values need it, the OkHttp headers;
 * as an HTTP stack returns it, the status code, header list (HttpHeader), body stream and
 * length. And, built with (0), a pool of byte buffers reused while reading bodies.
 */
public final class HttpResponse {
    public final Headers headers;
    public int statusCode;
    public List headerList;
    public InputStream content;
    public int contentLength;

    /** Pooled buffers, oldest use first and by size; at most sizeLimit bytes are kept. */
    public final List<byte[]> buffersByLastUse = new ArrayList<>();
    public final List<byte[]> buffersBySize = new ArrayList<>();
    public int currentSize;
    public int sizeLimit;

    public HttpResponse(Headers headers) {
        this.headers = headers;
    }

    public HttpResponse(int statusCode, List headerList, int contentLength, InputStream content) {
        this.headers = null;
        this.statusCode = statusCode;
        this.headerList = headerList;
        this.contentLength = contentLength;
        this.content = content;
    }

    /** A byte-buffer pool; the argument is its kind (0: 4096 bytes kept at most). */
    public HttpResponse(int kind) {
        this.headers = null;
        this.sizeLimit = 4096;
    }

    /** A buffer of at least len bytes: the smallest pooled one that fits, else a new one. */
    public synchronized byte[] getBuf(int len) {
        // Because buffersBySize is ascending, the first buffer long enough is the smallest fit. It
        // is removed from both lists and from the total before being handed out, and its old
        // contents are not cleared.
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffersBySize.remove(i);
                buffersByLastUse.remove(buf);
                return buf;
            }
        }
        // With no fit, a fresh array of exactly len bytes is made; it counts toward the total only
        // once returned.
        return new byte[len];
    }

    /** Gives a buffer back; the least recently used ones are dropped past the size limit. */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        buffersByLastUse.add(buf);
        // The comparator orders by length alone, so the insertion point keeps buffersBySize
        // ascending; a negative result encodes that point as minus it minus one.
        int pos = Collections.binarySearch(buffersBySize, buf, (a, b) -> a.length - b.length);
        if (pos < 0) {
            pos = -pos - 1;
        }
        buffersBySize.add(pos, buf);
        currentSize += buf.length;
        // Evicts oldest first. With a 4096-byte limit holding 2048 then 1024 bytes, returning
        // another 2048 makes 5120, so the older 2048 goes and 3072 remains. The buffer just
        // returned is never evicted, because its length alone is within the limit.
        while (currentSize > sizeLimit) {
            byte[] oldest = buffersByLastUse.remove(0);
            buffersBySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
