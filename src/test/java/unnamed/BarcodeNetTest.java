/*
 * Unit tests that drive small network and I/O pieces directly and check their results. ChunkSource
 * feeds fixed bytes into a SegmentBuffer a few at a time, so the inflating and response-body
 * sources must cope with partial reads. The Events listener records completion and failure reports
 * from an HttpExchange, so tests can check how many reports arrive and in what order. The
 * remaining tests cover TLS protocol negotiation over a real loopback socket, and header parsing,
 * route equality, frequency counting and point geometry.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.DataFormatException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BarcodeNetTest {
    /**
     * Gives each test a fresh directory, which JUnit deletes afterwards; the TLS test writes its
     * generated keystore there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Hands out data at most chunk bytes per read. */
    static final class ChunkSource implements ByteSource {
        /**
         * The whole payload; read hands it out from pos onward and never copies or changes it.
         */
        final byte[] data;
        /**
         * Upper bound on bytes per read, which forces callers to loop over many short reads.
         */
        final int chunk;
        int pos;
        /**
         * Set by close so tests can check that closing a wrapper reaches this source.
         */
        boolean closed;

        ChunkSource(byte[] data, int chunk) {
            this.data = data;
            this.chunk = chunk;
        }

        @Override
        public long read(SegmentBuffer sink, long byteCount) {
            // Signals end of stream only after every byte has been handed out; until then each
            // read returns at least one byte unless byteCount or the segment's free room is zero.
            if (pos == data.length) {
                return -1;
            }
            // Asks for a segment with room for at least one byte, then caps n by that segment's
            // free room so a single read never spans two segments. For example, with chunk 100,
            // 250 bytes left, byteCount 5000 and 8000 free bytes, n is 100.
            Segment s = sink.writableSegment(1);
            int n = (int) Math.min(Math.min(chunk, data.length - pos), Math.min(byteCount, Segment.SIZE - s.limit));
            System.arraycopy(data, pos, s.data, s.limit, n);
            s.limit += n;
            // The bytes go straight into the segment's array, so the buffer's total size has to be
            // raised here by hand; bytesOf checks that this total matches the segments.
            sink.size += n;
            pos += n;
            return n;
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public Timeout timeout() {
            // Returns a new Timeout on every call, so nothing set on one is seen by the next
            // caller.
            return new Timeout();
        }
    }

    /** Records what the exchange reports. */
    static final class Events extends CallEventListener {
        /**
         * Reports in arrival order, formatted as "end <count>" or "failed <message>", so tests can
         * compare the whole list.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            seen.add("end " + byteCount);
        }

        @Override
        public void responseFailed(Call call, IOException ioe) {
            seen.add("failed " + ioe.getMessage());
        }
    }

    /**
     * Walks the buffer's circular segment list from head back round to head, copying each
     * segment's readable span from pos to limit. Asserting the summed length equals buffer.size
     * catches any read that wrote bytes without updating the size, or the reverse.
     */
    private static byte[] bytesOf(SegmentBuffer buffer) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Segment s = buffer.head;
        if (s != null) {
            do {
                out.write(s.data, s.pos, s.limit - s.pos);
                s = s.next;
            } while (s != buffer.head);
        }
        assertEquals(buffer.size, out.size());
        return out.toByteArray();
    }

    private static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream finishes the deflater, so the output is a complete zlib stream
        // including its trailer.
        try (DeflaterOutputStream d = new DeflaterOutputStream(out)) {
            d.write(data);
        }
        return out.toByteArray();
    }

    private static HttpExchange exchange(Events events) {
        // The request's URL only gives the exchange a real Call to pass to the listener's
        // callbacks.
        Call call = new OkHttpClient().newCall(new Request.Builder().url("http://localhost/").build());
        return new HttpExchange(call, events);
    }

    @Test
    public void jdk9PlatformOffersAlpnProtocolsAndReadsTheNegotiatedOne() throws Exception {
        // The JDK's TLS: a Robolectric test run before in this JVM puts Conscrypt first.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        // Removing Conscrypt makes SSLContext.getInstance and the sockets below use the JDK's own
        // TLS; the finally block puts it back at the first position.
        java.security.Security.removeProvider("Conscrypt");
        File keys = new File(tmp.getRoot(), "keys.p12");
        // keytool creates a self-signed EC key for CN=localhost, valid for two days, in a PKCS12
        // file. The same store is then used for both the key managers and the trust managers, so
        // the client trusts the server's certificate.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "EC", "-alias", "server", "-dname", "CN=localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "secret1")
                .redirectErrorStream(true).start();
        // A non-zero exit means keytool failed and the keystore file cannot be loaded.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "secret1".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret1".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        Jdk9Platform platform = new Jdk9Platform();
        assertTrue(Jdk9Platform.alpnSupported);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // client connection.
        try (SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SSLParameters serverParams = server.getSSLParameters();
            serverParams.setApplicationProtocols(new String[]{"h2", "http/1.1"});
            server.setSSLParameters(serverParams);
            // The server writes one byte so that the client's read completes the handshake. It
            // then waits for the client's byte, so the connection stays open until the client has
            // finished its checks.
            Future<?> accepted = executor.submit(() -> {
                try (SSLSocket peer = (SSLSocket) server.accept()) {
                    peer.getOutputStream().write(1);
                    peer.getInputStream().read();
                }
                return null;
            });
            try (SSLSocket socket = (SSLSocket) context.getSocketFactory()
                    .createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
                // HTTP/1.0 is dropped from the offer; the rest keeps its order.
                platform.configureTlsExtensions(socket, "localhost",
                        Arrays.asList(HttpProtocol.HTTP_1_0, HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_1));
                assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
                // No data has been read or written yet, so the handshake has not run and no
                // protocol has been chosen.
                assertNull(platform.selectProtocol(socket));
                // Reading the server's byte forces the handshake, after which the negotiated
                // protocol is available.
                assertEquals(1, socket.getInputStream().read());
                assertEquals("h2", platform.selectProtocol(socket));
                // Releases the server task, which is blocked reading this byte.
                socket.getOutputStream().write(2);
            }
            // Waits at most ten seconds and rethrows any exception raised inside the server task.
            accepted.get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdownNow();
            if (conscrypt != null) {
                java.security.Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    @Test
    public void inflaterSourceInflatesADeflatedStream() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            text.append("line ").append(i).append('\n');
        }
        byte[] original = text.toString().getBytes("UTF-8");
        byte[] deflated = deflate(original);
        // Feeding the compressed bytes 100 at a time makes the inflater run out of input many
        // times and refill from the buffered source.
        ChunkSource compressed = new ChunkSource(deflated, 100);
        InflaterSource source = new InflaterSource(new RealBufferedSource(compressed),
                new Inflater());
        SegmentBuffer sink = new SegmentBuffer();
        while (source.read(sink, 5000) != -1) {
        }
        assertArrayEquals(original, bytesOf(sink));
        source.close();
        // The second close must not fail; the assertion that follows checks that closing reached
        // the compressed source.
        source.close();
        assertTrue(compressed.closed);
        try {
            source.read(sink, 1);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("closed", expected.getMessage());
        }

        InflaterSource truncated = new InflaterSource(
                new RealBufferedSource(new ChunkSource(Arrays.copyOf(deflated, deflated.length - 6), 100)), new Inflater());
        try {
            while (truncated.read(sink, 5000) != -1) {
            }
            fail();
        } catch (Exception expected) {
            // read rethrows checked exceptions without declaring them.
            assertTrue(expected instanceof EOFException);
            assertEquals("source exhausted prematurely", expected.getMessage());
        }
        InflaterSource corrupt = new InflaterSource(
                new RealBufferedSource(new ChunkSource(new byte[]{1, 2, 3, 4, 5, 6}, 8)), new Inflater());
        try {
            corrupt.read(sink, 8192);
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof IOException);
            assertTrue(expected.getCause() instanceof DataFormatException);
        }
        try {
            // The negative count is rejected with its value in the message, even on a source that
            // has already failed.
            corrupt.read(sink, -1);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("byteCount < 0: -1", expected.getMessage());
        }
    }

    @Test
    public void responseBodySourceReadsClosesAndReportsCompletionOnce() throws Exception {
        Events events = new Events();
        // The 11 bytes arrive 4 at a time, so the reads return 4, 4 and then 3.
        ChunkSource body = new ChunkSource("hello world".getBytes("UTF-8"), 4);
        ResponseBodySource source = new ResponseBodySource(exchange(events), body, 11);
        SegmentBuffer sink = new SegmentBuffer();
        assertEquals(4, source.read(sink, 100));
        assertEquals(4, source.read(sink, 100));
        assertTrue(events.seen.isEmpty());
        // Reaching the content length completes the body without waiting for the end of stream.
        assertEquals(3, source.read(sink, 100));
        assertEquals(Arrays.asList("end 11"), events.seen);
        assertEquals(-1, source.read(sink, 100));
        source.close();
        // Closing twice leaves the event list unchanged, so completion is reported only once
        // however the body ends.
        source.close();
        assertTrue(body.closed);
        assertEquals(Arrays.asList("end 11"), events.seen);
        assertEquals("hello world", new String(bytesOf(sink), "UTF-8"));
        try {
            source.read(sink, 100);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("closed", expected.getMessage());
        }

        // More bytes than announced fail the exchange, and the error is thrown.
        Events tooLong = new Events();
        // A chunk of 11 delivers the whole body in one read, so the overrun beyond 5 bytes is
        // detected on the very first read.
        source = new ResponseBodySource(exchange(tooLong), new ChunkSource("hello world".getBytes("UTF-8"), 11), 5);
        try {
            source.read(sink, 100);
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof ProtocolException);
            assertEquals("expected 5 bytes but received 11", expected.getMessage());
        }
        assertEquals(Arrays.asList("failed expected 5 bytes but received 11"), tooLong.seen);

        // An unknown length (-1) completes at the end of the stream; an empty body at construction.
        Events unknown = new Events();
        // With length -1, completion waits for the end of the stream and then reports the 3 bytes
        // actually read.
        source = new ResponseBodySource(exchange(unknown), new ChunkSource(new byte[3], 8), -1);
        assertEquals(3, source.read(sink, 100));
        assertEquals(-1, source.read(sink, 100));
        assertEquals(Arrays.asList("end 3"), unknown.seen);
        Events empty = new Events();
        // Only the constructor runs here, so the "end 0" report comes from construction alone.
        new ResponseBodySource(exchange(empty), new ChunkSource(new byte[0], 8), 0);
        assertEquals(Arrays.asList("end 0"), empty.seen);
    }

    @Test
    public void responseHeadersRoutesAndFrequencies() {
        okhttp3.Headers headers = okhttp3.Headers.of("Cache-Control", "no-cache, max-age=60",
                "Content-Type", "text/html; charset=utf-8");
        // ResponseLazyValue with selector 0 yields the parsed Cache-Control and with 1 the
        // Content-Type; both directives come from one comma-separated header.
        okhttp3.CacheControl cache = (okhttp3.CacheControl) new ResponseLazyValue(new HttpResponse(headers), 0).invoke();
        assertTrue(cache.noCache());
        assertEquals(60, cache.maxAgeSeconds());
        okhttp3.MediaType type = (okhttp3.MediaType) new ResponseLazyValue(new HttpResponse(headers), 1).invoke();
        assertEquals("text", type.type());
        assertEquals("utf-8", type.charset().name().toLowerCase());
        // A response without a Content-Type header gives null instead of failing.
        assertNull(new ResponseLazyValue(new HttpResponse(okhttp3.Headers.of()), 1).invoke());

        okhttp3.Address address = new okhttp3.Address("example.test", 443, okhttp3.Dns.SYSTEM,
                javax.net.SocketFactory.getDefault(), null, null, null, okhttp3.Authenticator.NONE, null,
                Arrays.asList(okhttp3.Protocol.HTTP_1_1), Arrays.asList(okhttp3.ConnectionSpec.CLEARTEXT),
                java.net.ProxySelector.getDefault());
        // An unresolved address avoids any DNS lookup, and the routes are compared by field values
        // only.
        java.net.InetSocketAddress socket = java.net.InetSocketAddress.createUnresolved("example.test", 443);
        Route route = new Route(new OriginAddress(address), java.net.Proxy.NO_PROXY, socket);
        assertEquals(route, new Route(new OriginAddress(address), java.net.Proxy.NO_PROXY, socket));
        assertEquals(route.hashCode(), new Route(new OriginAddress(address), java.net.Proxy.NO_PROXY, socket).hashCode());
        assertTrue(!route.equals(new Route(new OriginAddress(address), java.net.Proxy.NO_PROXY,
                java.net.InetSocketAddress.createUnresolved("example.test", 80))));

        FrequencyCounter counter = new FrequencyCounter();
        // Counts become 3→3, 5→2 and 7→1, so only 3 is the most frequent.
        for (int value : new int[] {3, 5, 3, 7, 5, 3}) {
            counter.increment(value);
        }
        assertArrayEquals(new int[] {3}, counter.getMostFrequent());
        // 5 now also has 3 occurrences, so both values tie and both are returned; their order is
        // not fixed, which is why the array is sorted first.
        counter.increment(5);
        int[] tied = counter.getMostFrequent();
        Arrays.sort(tied);
        assertArrayEquals(new int[] {3, 5}, tied);
        // A counter that has seen nothing returns an empty array, not null.
        assertEquals(0, new FrequencyCounter().getMostFrequent().length);
    }

    @Test
    public void floatPointsMeasureAndCompare() {
        // A 3-4-5 right triangle gives an exact distance, so a delta of zero is enough.
        assertEquals(5f, FloatPoint.distance(new FloatPoint(0, 0), new FloatPoint(3, 4)), 0f);
        assertEquals(new FloatPoint(1, 2), new FloatPoint(1, 2));
        assertTrue(!new FloatPoint(1, 2).equals(new FloatPoint(2, 1)));
        assertEquals(new FloatPoint(1, 2).hashCode(), new FloatPoint(1, 2).hashCode());
        assertEquals("(1.0,2.0)", new FloatPoint(1, 2).toString());
        Point3F point = new Point3F(1, 2, 3);
        // FloatPoint.equals accepts a Point3F with the same x and y, so z plays no part in this
        // comparison.
        assertEquals(new FloatPoint(1, 2), point);
        assertEquals(3f, point.z, 0f);
    }
}
