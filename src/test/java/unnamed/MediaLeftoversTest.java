/*
 * Robolectric tests for assorted media and network pieces: Aztec detection and buffer trimming on
 * QrDetector, a masking period that forwards calls to a proxied period, DRM release on a playback
 * handler thread, RTSP message and interleaved frame reading, RTP over UDP, and cleaning a
 * certificate chain against a trusted root. Dynamic proxies record each call as its method name
 * plus a short form of its last argument, so call order and seek positions can be compared as
 * strings.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.net.http.X509TrustManagerExtensions;
import android.os.*;
import com.android.org.conscrypt.TrustManagerImpl;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.security.KeyStore;
import java.security.cert.*;
import java.util.*;
import javax.net.ssl.SSLPeerUnverifiedException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaLeftoversTest {
    @Test
    public void aztecDetectionAndAllocatorTrim() throws Exception {
        // With a minimum of 33 percent error correction and 0 layers, the zxing encoder picks the
        // layer count itself. The detector's result must match this symbol's matrix, compactness,
        // layer count and codeword count.
        var code = Encoder.encode("Leftovers", 33, 0);
        var qr = new QrDetector();
        BitMatrix m = new AztecWriter().encode("Leftovers", BarcodeFormat.AZTEC, 80, 80), f = new BitMatrix(80, 80);
        qr.image = new BitGrid(m);
        var r = qr.detect(false);
        assertEquals(code.getMatrix(), r.bits.matrix);
        assertEquals(List.of(code.isCompact(), code.getLayers(), code.getCodeWords()),
                List.of(r.compact, r.layers, r.dataBlocks));
        // Copies each set module from (x, y) to (79 - x, y), which mirrors the symbol
        // horizontally; detect(true) must still read it.
        for (int i = 0; i < 6400; i++) if (m.get(i % 80, i / 80)) f.set(79 - i % 80, i / 80);
        qr.image = new BitGrid(f); // mirrored symbol
        assertEquals(code.getMatrix(), qr.detect(true).bits.matrix);
        qr.image = new BitGrid(new BitMatrix(80, 80));
        // A blank image gives the shared NOT_FOUND instance rather than a new exception.
        try { qr.detect(false); fail(); } catch (DetectionException e) { assertSame(DetectionException.NOT_FOUND, e); }
        // allocator: capacity target, version unit size, dimension allocated, bestLevel available
        var pool = new CacheEntry[6];
        Arrays.fill(pool, 0, 5, new CacheEntry(null, null, 10));
        qr.image = pool; qr.capacity = 100; qr.version = 10; qr.dimension = 1; qr.bestLevel = 5;
        // The two kept entries match ceil(30 / 10) = 3 units less the 1 already allocated. So
        // slots 2 to 4 are cleared and slots 0 and 1 stay.
        qr.setCount(30);
        assertEquals(2, qr.bestLevel);
        assertNotNull(pool[1]); assertNull(pool[2]); assertNull(pool[4]);
    }

    /**
     * The proxy returns 7 for long methods, true for boolean ones, made for methods returning
     * PlaybackPeriod, and null otherwise. A Long last argument is logged as its value and an empty
     * argument list as nothing; any other argument shows as " P" for a proxy or " M" for a real
     * object.
     */
    static Object proxy(Class<?> type, List<String> log, Object made) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Object last = a == null ? "" : a[a.length - 1];
            log.add(m.getName() + (last instanceof Long || a == null ? last : last instanceof Proxy ? " P" : " M"));
            Class<?> t = m.getReturnType();
            return t == long.class ? 7L : t == boolean.class ? true : t == PlaybackPeriod.class ? made : null;
        });
    }

    @Test
    public void maskingPeriodPreparesWrappedPeriodAndForwards() {
        List<String> log = new ArrayList<>();
        var inner = (PlaybackPeriod) proxy(PlaybackPeriod.class, log, null);
        var mp = new MaskingPeriod(new PeriodId("p"), new QrDetector(), 1000L);
        mp.mediaSource = (PeriodSource) proxy(PeriodSource.class, log, inner);
        // Before createPeriod there is no wrapped period. So prepare logs nothing, isLoading is
        // false, and maybeThrowPrepareError goes to the media source.
        mp.prepare((PeriodCallback) proxy(PeriodCallback.class, log, null), 1000L);
        assertFalse(mp.isLoading());
        mp.maybeThrowPrepareError();
        mp.pendingSeekUs = 5000L;
        // The pending seek of 5000 overrides the 1000 given at construction, so the source creates
        // and prepares the period at 5000.
        mp.createPeriod(mp.id);
        mp.onPrepared(inner);
        mp.onContinueLoadingRequested(inner);
        assertEquals(7L, mp.selectTracks(null, null, null, null, 1000L));
        // The first selectTracks uses the pending 5000 and consumes it, so this second call uses
        // the passed 1000.
        mp.selectTracks(null, null, null, null, 1000L);
        mp.releasePeriod();
        // The callbacks log " M" because the masking period passes itself on, while releasePeriod
        // receives the proxied inner period and logs " P".
        assertEquals(List.of("maybeThrowSourceInfoRefreshError", "createPeriod5000", "prepare5000",
                "onPrepared M", "onContinueLoadingRequested M", "selectTracks5000", "selectTracks1000",
                "releasePeriod P"), log);
    }

    @Test
    public void drmEventForwarderReleasesOnItsHandler() throws Exception {
        var thread = new HandlerThread("playback");
        thread.start();
        var manager = new DefaultDrmSessionManager();
        manager.playbackHandler = new Handler(thread.getLooper());
        DrmEventDispatcher dispatcher = () -> { };
        List<Object> released = new ArrayList<>();
        var ref = new DrmEventForwarder(manager, dispatcher);
        ref.session = d -> released.add(List.of(d, Thread.currentThread()));
        // The second release must do nothing, so released ends with a single entry.
        ref.release();
        ref.release();
        // quitSafely still runs the messages already queued, and join waits for them. The release
        // posted to the handler has therefore happened before the assertion, which also checks
        // that it ran on that thread.
        thread.quitSafely();
        thread.join();
        assertEquals(List.of(List.of(dispatcher, thread)), released);
    }

    static void read(ClientState state, String text) throws IOException {
        new MessageReader(state, new ByteArrayInputStream(text.getBytes(ClientState.CHARSET))).readMessages();
    }

    @Test
    public void rtspReaderReadsMessagesAndInterleavedFrames() throws Exception {
        var context = new ClientContext(0);
        context.handler = new Handler(Looper.getMainLooper());
        List<Object> messages = new ArrayList<>();
        context.messageListener = messages::add;
        var state = new ClientState(context);
        var channel = new FrameChannel(10);
        state.channels.put(1, channel);
        // The octal escapes form interleaved frames: "$", a channel byte, then a two-byte
        // big-endian length. Channel 1 gets "abc", and the one-byte frame on the unregistered
        // channel 2 is dropped. The stream then ends, which surfaces as EOFException.
        try { read(state, "RTSP/1.0 200 OK\r\nCSeq: 1\r\n\r\n$\1\0\3abc$\2\0\1z"
                + "RTSP/1.0 200 OK\r\ncontent-length: 7\r\n\r\nhello\r\n"); fail(); } catch (EOFException expected) { }
        // Parsed messages are posted to a main-looper handler, so they reach the listener only
        // after idling. The 7-byte body, "hello" plus CRLF, is listed as "hello".
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(List.of("RTSP/1.0 200 OK", "CSeq: 1", ""),
                List.of("RTSP/1.0 200 OK", "content-length: 7", "", "hello")), messages);
        assertEquals("abc", new String(channel.pendingFrames.poll()));
        // The test expects this message to fail with IllegalArgumentException rather than run to
        // the end of the stream.
        try { read(state, "RTSP/1.0 200 OK\r\nContent-Length: 3\r\n\r\nabc"); fail(); } catch (IllegalArgumentException expected) { }
    }

    @Test
    public void rtspTrackHolderAndCueList() {
        Uri uri = Uri.parse("rtsp://127.0.0.1/track1");
        var holder = new MediaSourceHolder(new RtspMediaPeriod(null),
                new RtspMediaTrack(null, uri), 3, null);
        assertEquals(uri, holder.getUri());
        assertSame(holder, holder.loader.transportListener.loader);
        List<Object> cues = new ArrayList<>(List.of("a"));
        var list = new MessageList(5L, cues);
        cues.clear();
        // The list keeps its own copy, so clearing the source afterwards leaves items unchanged.
        assertEquals(List.of("a"), list.items);
        assertEquals(0, MessageList.EMPTY.items.size());
    }

    @Test
    public void rtpDataSourceOverUdp() throws Exception {
        var source = new RtpDataSource(200);
        // Port 0 picks a free local port. The transport string names that port and the next one as
        // the client pair.
        source.open(new SourceSpec(Uri.parse("rtp://127.0.0.1:0"), 0, -1, null, 0));
        int port = source.getLocalPort();
        assertEquals("RTP/AVP;unicast;client_port=" + port + "-" + (port + 1), source.getTransport());
        try (DatagramSocket out = new DatagramSocket()) {
            out.send(new DatagramPacket(new byte[]{1, 2, 3}, 3, InetAddress.getByName("127.0.0.1"), port));
        }
        byte[] buf = new byte[8];
        assertEquals(3, source.read(buf, 0, 8));
        // No second packet arrives within the 200 ms given to the constructor, so the read reports
        // -1.
        assertEquals(-1, source.read(buf, 0, 8)); // timeout
        source.close();
        try { source.getTransport(); fail(); } catch (IllegalArgumentException expected) { }
    }

    static void keytool(File ks, String... args) throws Exception {
        // Runs the JDK's keytool on a PKCS12 store with EC keys and requires exit code 0.
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool",
                "-keystore", ks.getPath(), "-storepass", "secret1", "-storetype", "PKCS12", "-keyalg", "EC"));
        cmd.addAll(List.of(args));
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @Test
    public void trustChainCleanerOrdersChainToTrustedRoot() throws Exception {
        File ks = File.createTempFile("kst", ""), req = File.createTempFile("req", ""), cer = File.createTempFile("cer", "");
        // keytool must create the keystore itself, and the empty temp file would not load as one.
        ks.delete();
        // The bc:c extension marks root as a CA, so the leaf certificate it signs below chains to
        // it.
        keytool(ks, "-genkeypair", "-alias", "root", "-dname", "CN=Root", "-ext", "bc:c");
        keytool(ks, "-genkeypair", "-alias", "leaf", "-dname", "CN=localhost");
        keytool(ks, "-certreq", "-alias", "leaf", "-file", req.getPath());
        keytool(ks, "-gencert", "-alias", "root", "-infile", req.getPath(), "-outfile", cer.getPath());
        var store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(ks), "secret1".toCharArray());
        Certificate root = store.getCertificate("root"), selfSigned = store.getCertificate("leaf");
        Certificate leaf = CertificateFactory.getInstance("X.509").generateCertificate(new FileInputStream(cer));
        var trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null);
        trusted.setCertificateEntry("root", root);
        // the 1-argument constructor loads CT logs by native code
        var tm = new TrustManagerImpl(trusted, null, null, null, id -> null, null, null);
        var cleaner = new TrustChainCleaner(tm, new X509TrustManagerExtensions(tm));
        // The trust store holds only root. The self-signed certificate with the same name is
        // dropped and root is appended after the signed leaf. A chain made only of the self-signed
        // certificate cannot be verified at all.
        assertEquals(List.of(leaf, root), cleaner.clean("localhost", List.of(leaf, selfSigned)));
        try { cleaner.clean("localhost", List.of(selfSigned)); fail(); }
        catch (Exception e) { assertTrue(e instanceof SSLPeerUnverifiedException); }
    }
}
