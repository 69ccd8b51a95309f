/*
 * Tests a range of TypedHolder uses, one feature per test: an enum default with a validator,
 * beacon sending over a local HTTP server, and polynomials over a Galois field and a prime
 * modulus. The rest cover quoted select options, a grouped LRU map, type registries, a cache
 * directory, view visibility scans, a strong/weak bitmap cache, a subtitle timeline, media event
 * forwarding, window insets, error tags, caption track reading and stats notification. Each test
 * builds its TypedHolder through the constructor that fits that use and checks results against
 * hand-worked values. Callbacks posted to the main Looper are only observed after the Robolectric
 * shadow Looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.WindowInsets;

import coil.memory.MemoryCache;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okio.Buffer;
import okio.Options;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {

    @Test
    public void enumTypeHelperGivesDefaultAndValidates() {
        // The holder takes a default value, a type number and a predicate; test runs the
        // predicate, which rejects non-strings and strings not starting with "f".
        TypedHolder helper = new TypedHolder("fade", 24, (ValueFunction) v -> v instanceof String && ((String) v).startsWith("f"));
        assertEquals("fade", helper.getValue());
        assertTrue(helper.test("fly"));
        assertFalse(helper.test("slide"));
        assertFalse(helper.test(3));
    }

    @Test
    public void sendBeaconsDropsOutdatedKeepsFailedAndRemovesSent() throws Exception {
        List<String> hits = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records each request as method, path, Referer header and body; paths under /fail answer
        // 500, and all others answer 200 with no body.
        server.createContext("/", exchange -> {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Referer") + " " + body);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/fail") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Runnable::run makes the manager's executor run work on the calling thread, so every
            // send has finished before the next assertion.
            SendBeaconManager manager = new SendBeaconManager(new BeaconHttpSender(new BeaconTransport(new OkHttpClient())), Runnable::run);
            TypedHolder worker = (TypedHolder) manager.workerRef.get();
            // The queue is created lazily and is reached through the worker's first field.
            UrlQueue queue = (UrlQueue) ((LazyValue) worker.first).getValue();
            long now = System.currentTimeMillis();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Referer", "card");
            // This entry's timestamp is one second past the TTL, so it is dropped without any
            // request.
            queue.add(new BeaconEntry(Uri.parse(base + "/old"), headers, null, now - SendBeaconManager.urlTtlMillis - 1000));
            queue.add(new BeaconEntry(Uri.parse(base + "/fail"), headers, null, now));
            // Only this entry has a JSON payload; it is sent as a POST with that body, while the
            // others are sent as GETs with an empty body.
            queue.add(new BeaconEntry(Uri.parse(base + "/ok"), headers, new JSONObject().put("a", 1), now));

            worker.sendBeacons();
            // The /old entry never reached the server, and the failed 500 send is tried before the
            // successful one.
            assertEquals(Arrays.asList("GET /fail card ", "POST /ok card {\"a\":1}"), hits);
            Iterator it = queue.iterator();
            assertEquals(base + "/fail", ((BeaconEntry) it.next()).url.toString());
            // Only the failed entry stays queued: expired and sent entries are both removed.
            assertFalse(it.hasNext());

            // a new beacon through the manager is queued and flushed with the kept one
            manager.sendBeacon(Uri.parse(base + "/ok2"), new HashMap(), null);
            // The flush retries the kept /fail entry first; /ok2 was queued with no headers, so
            // its Referer is logged as null.
            assertEquals(Arrays.asList("GET /fail card ", "GET /ok2 null "), hits.subList(2, 4));
            assertTrue(queue.iterator().hasNext());

            // once the worker reference is cleared nothing more is sent
            manager.workerRef.set(null);
            // The worker itself is still called directly, yet with the manager's reference cleared
            // it sends nothing, even though /fail is still queued.
            worker.sendBeacons();
            assertEquals(4, hits.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sendBeaconFailsOnUnreachableServer() {
        SendBeaconManager manager = new SendBeaconManager(new BeaconHttpSender(new BeaconTransport(new OkHttpClient())), Runnable::run);
        TypedHolder worker = (TypedHolder) manager.workerRef.get();
        // Port 1 on loopback refuses the connection, and trySendUrl reports this as false instead
        // of throwing.
        assertFalse(worker.trySendUrl(new BeaconEntry(Uri.parse("http://127.0.0.1:1/x"), new HashMap(), null, 0)));
    }

    @Test
    public void galoisPolynomialArithmetic() {
        GaloisField field = GaloisField.FIELD_16;
        // Leading zero coefficients are stripped, so {0,0,1,2} becomes x + 2 of degree 1, with the
        // 2 printed as "a".
        TypedHolder p = new TypedHolder(field, new int[]{0, 0, 1, 2});
        assertEquals(1, p.getDegree());
        assertEquals(1, p.getCoefficient(1));
        assertEquals("x + a", p.toString());
        // Addition here is XOR: p(0)=2, p(1)=1^2=3 and p(2)=2^2=0.
        assertEquals(2, p.evaluate(0));
        assertEquals(3, p.evaluate(1));
        assertEquals(0, p.evaluate(2));
        // Each coefficient is multiplied by 3 in the field: 3*1=3 and 3*2=6.
        assertArrayEquals(new int[]{3, 6}, (int[]) p.scaleGf(3).second);
        // Scaling by 0 returns the field's shared zero, and scaling by 1 returns the same
        // instance.
        assertSame(field.zero, p.scaleGf(0));
        assertSame(p, p.scaleGf(1));
        // Adding a polynomial to itself cancels every coefficient under XOR.
        assertTrue(p.addGf(new TypedHolder(field, new int[]{1, 2})).isZero());
        // Adding the constant 2 clears the constant term: {1, 2^2} = {1, 0}.
        assertArrayEquals(new int[]{1, 0}, (int[]) p.addGf(new TypedHolder(field, new int[]{2})).second);
        assertEquals("0", field.zero.toString());
        try {
            // A polynomial from another GaloisField instance is rejected.
            p.addGf(new TypedHolder(new GaloisField(0x13, 16), new int[]{1}));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // An empty coefficient array is rejected.
            new TypedHolder(field, new int[0]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void modulusPolynomialArithmetic() {
        ModulusField field = new ModulusField(929, 3);
        TypedHolder a = new TypedHolder(field, new int[]{1, 5});
        TypedHolder square = a.multiply(a);
        // (x+5)^2 = x^2 + 10x + 25, and no coefficient reaches 929, so none is reduced.
        assertArrayEquals(new int[]{1, 10, 25}, (int[]) square.second);
        assertEquals("x^2 + 10x + 25", square.toString());
        TypedHolder diff = a.subtract(new TypedHolder(field, new int[]{7}));
        // 5 - 7 = -2, which is stored as 929 - 2 = 927.
        assertArrayEquals(new int[]{1, 927}, (int[]) diff.second);
        assertEquals(927, diff.evaluate(0));
        assertEquals(928, diff.evaluate(1));
        // diff(3) = 3 + 927 = 930, which is 1 mod 929.
        assertEquals(1, diff.evaluate(3));
        // 2*500 = 1000, which reduces to 71 mod 929; 1*500 stays 500.
        assertArrayEquals(new int[]{71, 0, 500}, (int[]) new TypedHolder(field, new int[]{2, 0, 1}).scaleMod(500).second);
        // Coefficients are aligned by degree: {1,5} plus {1,0,0} gives {1,0+1,0+5}.
        assertArrayEquals(new int[]{1, 1, 5}, (int[]) a.addMod(new TypedHolder(field, new int[]{1, 0, 0})).second);
        assertTrue(a.subtract(a).isZero());
        assertSame(field.zero, a.multiply(field.zero));
        assertSame(field.zero, a.scaleMod(0));
        try {
            // A field built with equal parameters but as a separate instance is still rejected, so
            // fields must be the same instance.
            a.multiply(new TypedHolder(new ModulusField(929, 3), new int[]{1}));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void quoteAllBuildsSelectOptions() {
        TypedHolder names = TypedHolder.quoteAll("id", "na\"me", "line\u2028");
        // first keeps the original names unchanged.
        assertArrayEquals(new String[]{"id", "na\"me", "line\u2028"}, (String[]) names.first);
        Options options = (Options) names.second;
        // Each option is the JSON-escaped name followed by the closing quote, so quotes and U+2028
        // are escaped as they would appear in JSON text.
        assertEquals("na\\\"me\"", options.get(1).utf8());
        assertEquals("line\\u2028\"", options.get(2).utf8());
        assertEquals(1, new Buffer().writeUtf8("na\\\"me\": 1").select(options));
        assertEquals(0, new Buffer().writeUtf8("id\"").select(options));
        // "idx" does not match "id" because an option must be followed immediately by its quote.
        assertEquals(-1, new Buffer().writeUtf8("idx\"").select(options));
    }

    @Test
    public void groupedLinkedMapTakesLastAddedAndLeastRecentGroup() {
        // TypedHolder(4) is used here as a grouped linked map whose groups are keyed by Key.
        TypedHolder map = new TypedHolder(4);
        int[] recycled = new int[1];
        map.putValue(new Key("k1", recycled), "a");
        map.putValue(new Key("k1", recycled), "b");
        map.putValue(new Key("k2", recycled), "c");
        // The second k1 key equals the existing one, so it is recycled and the stored value joins
        // that group.
        assertEquals(1, recycled[0]);
        // toString lists each group with its value count, in group order.
        assertEquals("GroupedLinkedMap( {k1:2}, {k2:1} )", map.toString());
        // popValue returns the most recently added value of the requested group.
        assertEquals("c", map.popValue(new Key("k2", recycled)));
        // removeFirstValue works through the least recent group and takes that group's most
        // recently added value first.
        assertEquals("b", map.removeFirstValue());
        assertEquals("a", map.removeFirstValue());
        assertNull(map.removeFirstValue());
        // Groups that have been emptied no longer appear in toString.
        assertEquals("GroupedLinkedMap(  )", map.toString());
        assertNull(map.popValue(new Key("k3", recycled)));
    }

    @Test
    public void glideRegistriesAndSafeKeys() {
        TypedHolder loaders = new TypedHolder(new ObjectPool(4));
        ArrayList entries = ((ComponentRegistry) loaders.first).entries;
        entries.add(new TypeEntry(CharSequence.class, Integer.class));
        entries.add(new TypeEntry(String.class, Long.class));
        entries.add(new TypeEntry(Object.class, Integer.class));
        // Entries are matched in registration order when their source type is assignable from
        // String; the third match would repeat Integer and is not listed again.
        assertEquals(Arrays.asList(Integer.class, Long.class), loaders.getComponents(String.class));
        assertEquals(Arrays.asList(Integer.class), loaders.getComponents(Object.class));

        TypedHolder decoders = new TypedHolder(17);
        decoders.getOrAddList("gif").add(new TypeEntry(InputStream.class, String.class));
        decoders.getOrAddList("bitmap").add(new TypeEntry(Object.class, Integer.class));
        decoders.getOrAddList("bitmap").add(new TypeEntry(Object.class, String.class));
        // Both the gif entry and the second bitmap entry match the source and result types, yet
        // String is listed once.
        assertEquals(Arrays.asList(String.class), decoders.findMatchingTypes(java.io.ByteArrayInputStream.class, CharSequence.class));
        assertEquals(Arrays.asList(Integer.class, String.class), decoders.findMatchingTypes(Object.class, Object.class));

        TypedHolder keys = new TypedHolder(19);
        DigestKey abc = digest -> digest.update("abc".getBytes(StandardCharsets.UTF_8));
        String expected = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        // The key is the lowercase hex of the digest the DigestKey feeds with the UTF-8 bytes of
        // "abc"; the second call must give the same string.
        assertEquals(expected, keys.getOrComputeKey(abc));
        assertEquals(expected, keys.getOrComputeKey(abc));
    }

    @Test
    public void volleyCacheDirectory() {
        Context context = RuntimeEnvironment.getApplication();
        TypedHolder holder = new TypedHolder(0, (Object) context);
        // The directory is "volley" under the context's cache dir.
        assertEquals(new java.io.File(context.getCacheDir(), "volley"), holder.getCacheDirectory());
        // The same File instance comes back on every call, so the first result is kept.
        assertSame(holder.getCacheDirectory(), holder.getCacheDirectory());
    }

    @Test
    public void viewBoundsCheck() {
        Context context = RuntimeEnvironment.getApplication();
        List<View> views = Arrays.asList(new View(context), new View(context), new View(context));
        int[][] bounds = {{-50, -10}, {90, 150}, {10, 50}};
        // The parent spans 0 to 100; the children lie fully outside, partly inside and fully
        // inside, in that order.
        TypedHolder check = new TypedHolder(new BoundsCallback() {
            public View getChildAt(int index) { return views.get(index); }
            public int getParentStart() { return 0; }
            public int getParentEnd() { return 100; }
            public int getChildStart(View view) { return bounds[views.indexOf(view)][0]; }
            public int getChildEnd(View view) { return bounds[views.indexOf(view)][1]; }
        });
        // Flag sets passed to findChildView: the first selects the view returned at once, the
        // second the fallback view kept when no match of the first kind is found.
        int fully = 24579;
        int partially = (4 << 4) | (1 << 8);
        assertTrue(check.isViewVisible(views.get(2)));
        assertFalse(check.isViewVisible(views.get(1)));
        // Scanning 0 to 3, the fully visible third child is returned and the partly visible second
        // child is passed over.
        assertSame(views.get(2), check.findChildView(0, 3, fully, partially));
        // Without a fully visible child in range 0 to 2, the partly visible child is returned as
        // the fallback.
        assertSame(views.get(1), check.findChildView(0, 2, fully, partially));
        // A start above the end scans backward from index 1 and finds the partly visible child.
        assertSame(views.get(1), check.findChildView(1, -1, fully, partially));
        assertNull(check.findChildView(0, 1, fully, partially));
        // An empty range returns null.
        assertNull(check.findChildView(2, 2, fully, partially));
    }

    @Test
    public void strongMemoryCacheMovesLargeAndEvictedBitmapsToWeakCache() {
        WeakMemoryCache weak = new WeakMemoryCache();
        Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        int size = BitmapSizes.sizeOf(small);
        // The strong cache's maximum size is two of the small 10x10 bitmaps.
        TypedHolder cache = new TypedHolder(size * 2, weak);
        MemoryCache.Key k1 = new MemoryCache.Key("1");
        MemoryCache.Key k2 = new MemoryCache.Key("2");
        MemoryCache.Key k3 = new MemoryCache.Key("3");
        HashMap extras = new HashMap();
        extras.put("e", "x");
        cache.set(k1, small, extras);
        CachedValue cached = cache.get(k1);
        assertSame(small, cached.bitmap);
        assertEquals(extras, cached.extras);
        // A 20x20 bitmap is four times the small size, more than the whole limit, so it goes
        // straight to the weak cache.
        cache.set(k2, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), extras);
        assertNull(cache.get(k2));
        assertTrue(weak.entries.containsKey(k2));
        cache.set(k2, small, extras);
        cache.set(k3, small, extras);
        // Adding k2 and k3 evicts the least recently used k1, and the evicted entry is moved into
        // the weak cache.
        assertNull(cache.get(k1));
        assertTrue(weak.entries.containsKey(k1));
        // Trim level 15 evicts k2 but keeps k3, and level 20 still keeps k3; level 40 empties the
        // strong cache.
        cache.trimMemory(15);
        assertNull(cache.get(k2));
        assertNotNull(cache.get(k3));
        cache.trimMemory(20);
        assertNotNull(cache.get(k3));
        cache.trimMemory(40);
        assertNull(cache.get(k3));
    }

    @Test
    public void subtitleTimeline() {
        // The event times contain 10 twice, so lookups have to handle equal times.
        List<Long> times = Arrays.asList(0L, 10L, 10L, 20L);
        List<List<String>> cues = Arrays.asList(Arrays.asList("a"), Arrays.asList("b"), Arrays.asList("c"), Collections.emptyList());
        TypedHolder subtitle = new TypedHolder(cues, 0, times);
        assertEquals(4, subtitle.getEventCount());
        // The next event after time 10 skips both events at 10 and lands on index 3, at 20.
        assertEquals(3, subtitle.getNextEventIndex(10));
        assertEquals(1, subtitle.getNextEventIndex(5));
        // No event comes after the last time, so the result is -1.
        assertEquals(-1, subtitle.getNextEventIndex(20));
        assertEquals(10L, subtitle.getEventTime(2));
        // At exactly 10 the cues are "b", while at 12 they are "c", the later of the two events at
        // 10.
        assertEquals(Arrays.asList("b"), subtitle.getCues(10));
        assertEquals(Arrays.asList("c"), subtitle.getCues(12));
        // Before the first event there are no cues.
        assertTrue(subtitle.getCues(-5).isEmpty());
        try {
            // Index 4 is past the four events and is rejected.
            subtitle.getEventTime(4);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void forwardsChildEventsRenumberedOnHandlerThread() {
        List<String> log = new ArrayList<>();
        Recorder recorder = new Recorder(log);
        CompositeSource source = new CompositeSource(new SystemHandler(new Handler(Looper.getMainLooper())), recorder, recorder);
        ChildSourceInfo info = new ChildSourceInfo("child");
        // indexOffset 3 is added to every forwarded window index, and only period ids in activeIds
        // are forwarded.
        info.indexOffset = 3;
        info.activeIds.add(new MediaPeriodKey("p", 7));
        TypedHolder forwarder = new TypedHolder(source, info);

        forwarder.onLoadStarted(1, new MediaPeriodKey("p", 7), null, null);
        forwarder.onLoadError(0, null, null, null, new IOException("x"), true);
        forwarder.onDrmSessionManagerError(1, new MediaPeriodKey("p", 8), new Exception());
        forwarder.onDrmKeysRemoved(2, new MediaPeriodKey("q", 7));
        // Events are posted to the main Looper's handler, so nothing is recorded until the Looper
        // is idled.
        assertTrue(log.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Windows 1, 0 and 2 become 4, 3 and 5, and period uids are wrapped in a Pair with the
        // child name; the call for p with sequence 8 produces no entry, while q with sequence 7
        // does.
        assertEquals(Arrays.asList("loadStarted 4 " + Pair.create("child", "p") + " 7", "loadError 3 null x true", "keysRemoved 5 " + Pair.create("child", "q") + " 7"), log);
    }

    @Test
    public void pagerInsetsKeepWhatAllChildrenLeave() {
        Context context = RuntimeEnvironment.getApplication();
        PagerLayout pager = new PagerLayout(context);
        View left = new View(context);
        left.setOnApplyWindowInsetsListener((v, insets) -> insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        View top = new View(context);
        top.setOnApplyWindowInsetsListener((v, insets) -> insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 5, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        pager.addView(left);
        pager.addView(top);
        // The insets pass through every child, and the result keeps the left of 0 and the top of 5
        // that the children leave; right and bottom stay unchanged.
        WindowInsetsWrapper result = new TypedHolder(pager).onApplyWindowInsets(pager, new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build()));
        assertEquals(Insets.of(0, 5, 30, 40), result.impl.getSystemWindowInsets());
    }

    @Test
    public void errorForwarderUsesItsOwnTag() {
        List<String> log = new ArrayList<>();
        ErrorListener target = new ErrorListener() {
            public void onError(Exception error, String tag) { log.add(tag + ": " + error.getMessage()); }
            public void reportError(Exception error) { log.add("report"); }
        };
        // The forwarder replaces the incoming tag "other" with its own "Decoder" and does not call
        // reportError.
        new TypedHolder(target, 0, "Decoder").onError(new Exception("bad"), "other");
        assertEquals(Arrays.asList("Decoder: bad"), log);
    }

    @Test
    public void closedCaptionTracksReceiveUserData() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = "application/cea-608";
        builder.accessibilityChannel = 1;
        TypedHolder reader = new TypedHolder(Arrays.asList(new TrackFormat(builder)));
        List<String> log = new ArrayList<>();
        // TrackIdGenerator(1, 1) supplies the track id; the log line below records id 1, type 3
        // and format id "1".
        reader.createTracks(new Outputs(log), new TrackIdGenerator(1, 1));
        byte[] userData = {0, 0, 1, (byte) 0xB2, 0x47, 0x41, 0x39, 0x34, 3, 0x42, (byte) 0xFF, 1, 2, 3, 4, 5, 6};
        // Only this first buffer produces output: one data chunk and one sample.
        reader.consume(99, new ResourceSource(userData));
        // This call gets only the first 8 bytes.
        reader.consume(99, new ResourceSource(Arrays.copyOf(userData, 8)));
        userData[8] = 4;
        // With byte 8 changed, the full buffer produces no further output either.
        reader.consume(99, new ResourceSource(userData));
        assertEquals(Arrays.asList("format 1 3 1 application/cea-608 1", "data 11 6", "sample 99 1 6"), log);

        builder.mimeType = "text/vtt";
        try {
            // A format that is not a caption MIME type is rejected when tracks are created.
            new TypedHolder(Arrays.asList(new TrackFormat(builder))).createTracks(new Outputs(log), new TrackIdGenerator(1, 1));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void decoderCountersNotifyOnHandler() {
        List<Object> seen = new ArrayList<>();
        StatsCounters counters = new StatsCounters();
        // Both holders receive the same counters, and together the two calls deliver exactly one
        // notification after the Looper is idled.
        new TypedHolder(new Handler(Looper.getMainLooper()), 0, (kotlin.jvm.functions.Function1<Object, Object>) c -> seen.add(c)).notifyChange(counters);
        new TypedHolder(null, 0, (kotlin.jvm.functions.Function1<Object, Object>) c -> seen.add(c)).notifyChange(counters);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(counters), seen);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // Reads until read returns -1 at end of stream; the buffer is never empty, so 0 does not
        // occur.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Records each track's format, sample data and sample metadata as log lines; sampleData skips
     * the given length so the source advances as if it had been read.
     */
    private static final class Outputs implements ExtractorOutput {
        final List<String> log;

        Outputs(List<String> log) {
            this.log = log;
        }

        public OutputTrack track(int id, int type) {
            return new OutputTrack() {
                public void setFormat(TrackFormat format) { log.add("format " + id + " " + type + " " + format.id + " " + format.mimeType + " " + format.accessibilityChannel); }
                public void sampleData(ResourceSource data, int length) { log.add("data " + data.position + " " + length); data.skipBytes(length); }
                public void sampleMetadata(long timeUs, int flags, int size, int offset) { log.add("sample " + timeUs + " " + flags + " " + size); }
            };
        }

        public void endTracks() {
        }

        public void seekMap(SeekMap seekMap) {
        }
    }

    /**
     * Equality and hash use only the name, so a new Key with the same name finds the existing
     * group; recycle counts calls in an array shared by the test.
     */
    private static final class Key implements PoolKey {
        final String name;
        final int[] recycled;

        Key(String name, int[] recycled) {
            this.name = name;
            this.recycled = recycled;
        }

        @Override
        public void recycle() {
            recycled[0]++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Writes each media and DRM event as the event name, window index, period uid and sequence,
     * then any extra text; a null key is written as "null".
     */
    private static final class Recorder implements MediaEventListener, DrmEventListener {
        final List<String> log;

        Recorder(List<String> log) {
            this.log = log;
        }

        private void add(String event, int window, MediaPeriodKey key, String extra) {
            log.add(event + " " + window + " " + (key == null ? "null" : key.uid + " " + key.sequence) + extra);
        }

        public void onLoadStarted(int w, MediaPeriodKey k, LoadInfo i, MediaData d) { add("loadStarted", w, k, ""); }
        public void onLoadCompleted(int w, MediaPeriodKey k, LoadInfo i, MediaData d) { add("loadCompleted", w, k, ""); }
        public void onLoadCanceled(int w, MediaPeriodKey k, LoadInfo i, MediaData d) { add("loadCanceled", w, k, ""); }
        public void onLoadError(int w, MediaPeriodKey k, LoadInfo i, MediaData d, IOException e, boolean c) { add("loadError", w, k, " " + e.getMessage() + " " + c); }
        public void onUpstreamDiscarded(int w, MediaPeriodKey k, MediaData d) { add("upstreamDiscarded", w, k, ""); }
        public void onDownstreamFormatChanged(int w, MediaPeriodKey k, MediaData d) { add("formatChanged", w, k, ""); }
        public void onDrmSessionAcquired(int w, MediaPeriodKey k, int s) { add("drmAcquired", w, k, ""); }
        public void onDrmKeysLoaded(int w, MediaPeriodKey k) { add("keysLoaded", w, k, ""); }
        public void onDrmSessionManagerError(int w, MediaPeriodKey k, Exception e) { add("drmError", w, k, ""); }
        public void onDrmKeysRestored(int w, MediaPeriodKey k) { add("keysRestored", w, k, ""); }
        public void onDrmKeysRemoved(int w, MediaPeriodKey k) { add("keysRemoved", w, k, ""); }
        public void onDrmSessionReleased(int w, MediaPeriodKey k) { add("drmReleased", w, k, ""); }
    }
}
