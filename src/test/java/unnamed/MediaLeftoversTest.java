package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.net.http.X509TrustManagerExtensions;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import com.android.org.conscrypt.TrustManagerImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.aztec.encoder.AztecCode;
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
        AztecCode code = Encoder.encode("Leftovers", 33, 0);
        QrDetector qr = new QrDetector();
        qr.image = new BitGrid(new AztecWriter().encode("Leftovers", BarcodeFormat.AZTEC, 80, 80));
        DetectionResult r = qr.detect(false);
        assertEquals(code.getMatrix(), r.bits.matrix);
        assertEquals(code.isCompact(), r.compact);
        assertEquals(code.getLayers(), r.layers);
        assertEquals(code.getCodeWords(), r.dataBlocks);
        assertEquals(4, r.points.length);
        qr.image = new BitGrid(new BitMatrix(80, 80));
        try { qr.detect(false); fail(); } catch (DetectionException e) { assertSame(DetectionException.NOT_FOUND, e); }
        // allocator role: capacity = target size, version = allocation size, dimension = allocated, bestLevel = available
        CacheEntry[] pool = new CacheEntry[6];
        for (int i = 0; i < 5; i++) pool[i] = new CacheEntry(null, null, 10);
        qr.image = pool; qr.capacity = 100; qr.version = 10; qr.dimension = 1; qr.bestLevel = 5;
        qr.setCount(200);
        assertEquals(5, qr.bestLevel);
        qr.setCount(30);
        assertEquals(2, qr.bestLevel);
        assertNotNull(pool[1]); assertNull(pool[2]); assertNull(pool[4]);
    }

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
        PlaybackPeriod inner = (PlaybackPeriod) proxy(PlaybackPeriod.class, log, null);
        MaskingPeriod mp = new MaskingPeriod(new PeriodId("p"), new QrDetector(), 1000L);
        mp.mediaSource = (PeriodSource) proxy(PeriodSource.class, log, inner);
        PeriodCallback cb = (PeriodCallback) proxy(PeriodCallback.class, log, null);
        mp.prepare(cb, 1000L);
        assertFalse(mp.isLoading());
        mp.maybeThrowPrepareError();
        mp.pendingSeekUs = 5000L;
        mp.createPeriod(mp.id);
        assertEquals(Arrays.asList("maybeThrowSourceInfoRefreshError", "createPeriod5000", "prepare5000"), log);
        log.clear();
        mp.onPrepared(inner);
        mp.onContinueLoadingRequested(inner);
        assertEquals(7L, mp.selectTracks(null, null, null, null, 1000L));
        mp.selectTracks(null, null, null, null, 1000L);
        assertEquals(7L, mp.seekToUs(9L));
        assertTrue(mp.isLoading());
        mp.releasePeriod();
        assertEquals(Arrays.asList("onPrepared M", "onContinueLoadingRequested M", "selectTracks5000",
                "selectTracks1000", "seekToUs9", "isLoading", "releasePeriod P"), log);
    }

    @Test
    public void drmEventForwarderReleasesOnItsHandler() throws Exception {
        HandlerThread thread = new HandlerThread("playback");
        thread.start();
        com.google.android.exoplayer2.drm.DefaultDrmSessionManager manager = new com.google.android.exoplayer2.drm.DefaultDrmSessionManager();
        manager.playbackHandler = new Handler(thread.getLooper());
        DrmEventDispatcher dispatcher = () -> { };
        List<Object> released = new ArrayList<>();
        DrmEventForwarder ref = new DrmEventForwarder(manager, dispatcher);
        ref.session = d -> released.add(Arrays.asList(d, Thread.currentThread()));
        ref.release();
        ref.release();
        thread.quitSafely();
        thread.join();
        assertEquals(Collections.singletonList(Arrays.asList(dispatcher, thread)), released);
        assertTrue(ref.released);
        manager.playbackHandler = null;
        try { new DrmEventForwarder(manager, dispatcher).release(); fail(); } catch (NullPointerException expected) { }
    }

    static MessageReader reader(ClientState state, String text) {
        return new MessageReader(state, new ByteArrayInputStream(text.getBytes(ClientState.CHARSET)));
    }

    @Test
    public void rtspReaderReadsMessagesAndInterleavedFrames() throws Exception {
        ClientContext context = new ClientContext(0);
        context.handler = new Handler(Looper.getMainLooper());
        List<Object> messages = new ArrayList<>();
        context.messageListener = messages::add;
        ClientState state = new ClientState(context);
        FrameChannel channel = new FrameChannel(10);
        state.channels.put(1, channel);
        MessageReader reader = reader(state, "RTSP/1.0 200 OK\r\nCSeq: 1\r\n\r\n$\1\0\3abc$\2\0\1z"
                + "RTSP/1.0 200 OK\r\ncontent-length: 7\r\n\r\nhello\r\n");
        try { reader.readMessages(); fail(); } catch (EOFException expected) { }
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(Arrays.asList("RTSP/1.0 200 OK", "CSeq: 1", ""),
                Arrays.asList("RTSP/1.0 200 OK", "content-length: 7", "", "hello")), messages);
        assertEquals("abc", new String(channel.pendingFrames.poll()));
        try { reader(state, "RTSP/1.0 200 OK\r\nContent-Length: 3\r\n\r\nabc").readMessages(); fail(); }
        catch (IllegalArgumentException expected) { }
        state.closed = true;
        try { reader(state, "$\1\0\1x" + "OPTIONS * RTSP/1.0\r\n\r\n").readMessages(); fail(); } catch (EOFException expected) { }
        reader = reader(state, "$");
        reader.stop();
        reader.readMessages();
        ShadowLooper.idleMainLooper();
        assertEquals(2, messages.size());
        assertTrue(channel.pendingFrames.isEmpty());
    }

    @Test
    public void mediaSourceHolderTiesLoaderToTrack() {
        Uri uri = Uri.parse("rtsp://127.0.0.1/track1");
        MediaSourceHolder holder = new MediaSourceHolder(new sg3(null), new ug3(null, uri), 3, id -> new RtpDataSource(100));
        assertEquals(uri, holder.getUri());
        assertSame(holder, holder.loader.c.loader);
    }

    @Test
    public void rtpDataSourceOverUdp() throws Exception {
        RtpDataSource source = new RtpDataSource(200);
        source.nextDataSource = new RtpDataSource(200);
        source.open(new SourceSpec(Uri.parse("rtp://127.0.0.1:0"), 0, -1, null, 0));
        int port = source.getLocalPort();
        assertEquals("RTP/AVP;unicast;client_port=" + port + "-" + (port + 1), source.getTransport());
        try (DatagramSocket out = new DatagramSocket()) {
            out.send(new DatagramPacket(new byte[]{1, 2, 3}, 3, InetAddress.getByName("127.0.0.1"), port));
        }
        byte[] buf = new byte[8];
        assertEquals(2, source.read(buf, 0, 2));
        assertEquals(1, source.read(buf, 2, 8));
        assertArrayEquals(new byte[]{1, 2, 3}, Arrays.copyOf(buf, 3));
        assertEquals(-1, source.read(buf, 0, 8)); // timeout
        source.close();
        assertEquals(-1, source.getLocalPort());
        try { source.getTransport(); fail(); } catch (IllegalArgumentException expected) { }
    }

    @Test
    public void messageListCopiesCues() {
        List<Object> cues = new ArrayList<>(Arrays.asList("a", "b"));
        MessageList list = new MessageList(5L, cues);
        cues.clear();
        assertEquals(Arrays.asList("a", "b"), list.items);
        assertEquals(0, MessageList.EMPTY.items.size());
    }

    static void keytool(File ks, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/keytool",
                "-keystore", ks.getPath(), "-storepass", "secret1", "-storetype", "PKCS12"));
        cmd.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    @Test
    public void trustChainCleanerOrdersChainToTrustedRoot() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("chain").toFile();
        File ks = new File(dir, "ks"), req = new File(dir, "req"), leafFile = new File(dir, "leaf");
        keytool(ks, "-genkeypair", "-keyalg", "EC", "-alias", "root", "-dname", "CN=Root", "-ext", "bc:c");
        keytool(ks, "-genkeypair", "-keyalg", "EC", "-alias", "leaf", "-dname", "CN=localhost");
        keytool(ks, "-certreq", "-alias", "leaf", "-file", req.getPath());
        keytool(ks, "-gencert", "-alias", "root", "-infile", req.getPath(), "-outfile", leafFile.getPath(),
                "-ext", "san=dns:localhost");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) { store.load(in, "secret1".toCharArray()); }
        X509Certificate root = (X509Certificate) store.getCertificate("root");
        X509Certificate other = (X509Certificate) store.getCertificate("leaf");
        X509Certificate leaf;
        try (InputStream in = new FileInputStream(leafFile)) {
            leaf = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null);
        trusted.setCertificateEntry("root", root);
        // the one-argument constructor loads the platform's CT logs through native code
        TrustManagerImpl tm = new TrustManagerImpl(trusted, null, null, null, id -> null, null, null);
        TrustChainCleaner cleaner = new TrustChainCleaner(tm, new X509TrustManagerExtensions(tm));
        assertEquals(Arrays.asList(leaf, root), cleaner.clean("localhost", Arrays.asList(leaf, other)));
        try { cleaner.clean("localhost", Collections.singletonList(other)); fail(); }
        catch (Exception e) { assertTrue(e instanceof SSLPeerUnverifiedException); }
    }
}
