/*
 * Exercises ValueMapper and SwitchTask, two dispatchers that pick a branch by an integer kind and
 * return an untyped Object. Robolectric lets Android types such as SQLiteDatabase, Bitmap and
 * activities run on the JVM. Each test builds the argument for one kind, runs it through the
 * helpers run and failure, and casts or inspects the result. Some tests stand up real resources,
 * such as a loopback HttpServer, temporary files and jars, and an in-memory database, and release
 * them after the assertions.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ScrollView;

import com.yandex.divkit.demo.div.*;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.jar.*;
import java.util.zip.ZipEntry;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValueMapperTest {
    /**
     * Builds a fresh ValueMapper on every call, so no state carries from one kind to the next;
     * each caller casts the result to what that kind yields.
     */
    private static Object run(int kind, Object arg) {
        return new ValueMapper(kind, arg).invoke();
    }

    /**
     * Returns whatever the runnable throws, Errors included. If the runnable completes normally,
     * the AssertionError is thrown outside the try, so it reaches the test instead of being
     * returned, and a branch that should fail but doesn't makes the test fail.
     */
    private static Throwable failure(Runnable r) {
        try { r.run(); } catch (Throwable t) { return t; }
        throw new AssertionError();
    }

    @Test
    public void storageHelpersAndSmallKinds() throws Exception {
        // 86,400,000 ms is one day after the epoch; only the calendar's zone is checked, not its
        // time fields.
        Calendar calendar = (Calendar) run(5, new TimeSource(86_400_000L));
        assertEquals(TimeSource.TIME_ZONE, calendar.getTimeZone());
        assertEquals(3, ((JSONObject) run(14, "{\"a\":3}")).getInt("a"));
        // An unterminated object makes kind 14 throw the parser's JSONException rather than return
        // a partial result.
        assertTrue(failure(() -> run(14, "{")) instanceof JSONException);
        File file = File.createTempFile("store", ".pb");
        DataStoreHolder holder = new DataStoreHolder(() -> file);
        // The first call on a holder yields the file its supplier gives; a second call on the same
        // holder throws, so these two calls must stay in this order.
        assertSame(file, run(24, holder));
        assertTrue(failure(() -> run(24, holder)).getMessage().startsWith("There are multiple DataStores"));
        // Kind 28 yields an MD5 digest even for a StorageHolder built with null.
        assertEquals("MD5", ((MessageDigest) run(28, new StorageHolder(null))).getAlgorithm());
    }

    @Test
    public void cardStatesInSqlite() throws Exception {
        // create(null) opens an in-memory database, so nothing outlives the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        CardStateStorage storage = new CardStateStorage(db);
        // Kind 8 stores an entry; both entries share the card id and differ only in path and time.
        new SwitchTask(storage, 8, new CardStateEntry("card", "/", "s1", 5L)).invoke();
        new SwitchTask(storage, 8, new CardStateEntry("card", "/x", "s2", 6L)).invoke();
        // Kind 7 with just the card id leaves only the "/x" row, so it removed the entry at path
        // "/".
        new SwitchTask(storage, 7, "card").invoke();
        Cursor left = db.rawQuery("SELECT path, modification_time FROM div_card_states", null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        // Joining both columns checks them together: path "/x" and time 6 give "/x 6".
        assertEquals("/x 6", left.getString(0) + " " + left.getString(1));
        left.close();
        // The table is made by hand so the cursor has a raw_json_data BLOB column for
        // JsonRowCursor to read.
        db.execSQL("CREATE TABLE cards (raw_json_data BLOB)");
        db.execSQL("INSERT INTO cards VALUES (?)", new Object[]{"{\"id\":7}".getBytes("UTF-8")});
        Cursor cursor = db.rawQuery("SELECT raw_json_data FROM cards", null);
        // The cursor must sit on a row before JsonRowCursor reads it.
        cursor.moveToFirst();
        JsonRowCursor row = new JsonRowCursor(cursor);
        // Kind 9 parses the current row's bytes into a JSONObject: the stored {"id":7} gives id 7.
        assertEquals(7, ((JSONObject) new SwitchTask(row, 9, new DivStorageHelper(18)).invoke()).getInt("id"));
        row.close();
        // Once the row cursor is closed, the same kind throws with this message instead of reading
        // the row.
        assertEquals("Data no longer valid!", failure(() -> new SwitchTask(row, 9, new DivStorageHelper(18)).invoke()).getMessage());
    }

    @Test
    public void listsClassPathRoots() throws Exception {
        File dir = Files.createTempDirectory("roots").toFile();
        File jar = new File(dir, "lib.jar");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        // Entries are opened without data; only their names matter to the scan.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new ZipEntry("res/a.txt"));
            out.putNextEntry(new ZipEntry("A.class"));
        }
        // A null parent keeps the system class path out, so only these two roots are scanned, the
        // directory first and the jar second.
        ClassLoader loader = new URLClassLoader(new URL[]{dir.toURI().toURL(), jar.toURI().toURL()}, null);
        // Kind 18 yields one ValuePair per root, so index 1 is the jar.
        List roots = (List) run(18, new ResourceScanner(loader, FileSystemAccess.SYSTEM));
        assertEquals(2, roots.size());
        Set names = new HashSet();
        for (Object entry : ((ZipTree) ((ValuePair) roots.get(1)).first).entries.values()) {
            names.add(((ZipEntryInfo) entry).path.name());
        }
        // The resource shows up by its bare name "a.txt" while the class file is left out of the
        // tree.
        assertTrue(names.contains("a.txt") && !names.contains("A.class"));
        File bad = new File(dir, "bad.jar");
        Files.write(bad.toPath(), new byte[]{1, 2});
        // A loader with no URLs: findResources returns nothing for the empty name and, for any
        // other name, a jar: URL into a two-byte file that is not a zip.
        ClassLoader badLoader = new ClassLoader(null) {
            @Override
            protected Enumeration<URL> findResources(String name) throws IOException {
                return Collections.enumeration(name.isEmpty() ? Collections.<URL>emptyList()
                        : Collections.singletonList(new URL("jar:" + bad.toURI() + "!/META-INF/MANIFEST.MF")));
            }
        };
        // The scan fails and reports the broken file's size: two bytes give "size=2".
        assertEquals("not a zip: size=2", failure(() -> run(18, new ResourceScanner(badLoader, FileSystemAccess.SYSTEM))).getMessage());
    }

    @Test
    public void fetchesAnimationBytes() throws Exception {
        List hits = new ArrayList();
        // Port 0 lets the system pick a free loopback port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.riv", exchange -> {
            // Every request is recorded so the test can count real network fetches.
            hits.add(1);
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[]{1, 2, 3});
            exchange.close();
        });
        server.start();
        try {
            // Every task built from this fetcher shares the 1024-byte ByteCache, which is why the
            // second fetch of the same URL makes no request.
            RiveFetcher fetcher = new RiveFetcher(new ByteCache(1024), new ResourceFetcher(null, 0));
            List<Boolean> failed = new ArrayList<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.riv";
            // Two identical requests; since hits ends at 1, the second must be served from the
            // cache.
            for (int i = 0; i < 2; i++) {
                // failed::add records one boolean per task through the callback; the list is
                // checked at the end.
                RiveTask task = new RiveTask(fetcher, new RiveTask.Request(url), failed::add);
                assertArrayEquals(new byte[]{1, 2, 3}, ((FetchResult) run(19, task)).bytes);
            }
            assertEquals(1, hits.size());
            RiveTask res = new RiveTask(fetcher, new RiveTask.Request("res://raw/a"), failed::add);
            assertEquals("Failed to map res://raw/a to internal resource", ((FetchResult) run(19, res)).error.getMessage());
            // A null callback is accepted; this task adds nothing to failed.
            RiveTask other = new RiveTask(fetcher, new RiveTask.Request("ftp://h/a"), null);
            assertEquals("Failed to retrieve rive animation from ftp://h/a", ((FetchResult) run(19, other)).error.getMessage());
            assertEquals(Arrays.asList(false, false, true), failed);
        } finally {
            // Runs even when an assertion fails, so the port and the server thread are released.
            server.stop(0);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decodesImages() throws Exception {
        FetchOptions options = new FetchOptions(RuntimeEnvironment.getApplication(), Bitmap.Config.ARGB_8888, null, SizeSpec.ORIGINAL, 1, true, false, true, RequestParameters.EMPTY);
        File png = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Kind 1 decodes while holding a semaphore with one permit; with SizeSpec.ORIGINAL the
        // 40x20 PNG keeps width 40 and isSampled stays false.
        DecodedImage image = (DecodedImage) run(1, new SemaphoreLimitedTask(new FetchedSource(png, null), options, kotlinx.coroutines.sync.SemaphoreKt.Semaphore(1, 0), 3));
        assertEquals(40, image.drawable.getIntrinsicWidth());
        assertFalse(image.isSampled);
        // Kind 16 fed a PNG fails with the GIF message, so that branch always decodes its input as
        // GIF.
        assertEquals("Failed to decode GIF.", failure(() -> run(16, new DecodeRequest(new ImageInput(png, null), options, false))).getMessage());
    }

    @Test
    public void switchTaskSmallBranches() {
        Filter digits = input -> Character.isDigit((Character) input);
        IntHolder index = new IntHolder();
        // The mask is a literal "+" followed by one digit slot that shows '_' as its placeholder.
        EditorInfoExtractor mask = new EditorInfoExtractor(Arrays.asList("+", new DynamicPlaceholder(digits, '_')));
        // Starting from a fresh IntHolder, kind 0 returns the digit slot's filter and leaves
        // index.value at 1.
        assertSame(digits, new SwitchTask(index, 0, mask).invoke());
        assertEquals(1, index.value);
        index.value = 2;
        // With the index at 2, past the two-element mask, kind 0 returns null rather than
        // throwing.
        assertNull(new SwitchTask(index, 0, mask).invoke());
        ComponentBundle bundle = new ComponentBundle(null, TemplateKeys.DEFAULT);
        // With no provider, kind 1 falls back to a DefaultChainElement.
        assertTrue(new SwitchTask(null, 1, bundle).invoke() instanceof DefaultChainElement);
        ChainElement first = new CompositeChainElement(new ChainElement[0]);
        // With a provider, kind 1 puts the provided element first in a CompositeChainElement.
        assertSame(first, ((CompositeChainElement) new SwitchTask((ElementProvider) () -> first, 1, bundle).invoke()).elements[0]);
        List seen = new ArrayList();
        CallbackArgument argument = new CallbackArgument() { };
        // Kind 2 hands the argument to the holder's callback exactly once.
        new SwitchTask(new CallbackHolder(value -> seen.add(value)), 2, argument).invoke();
        assertEquals(Collections.singletonList(argument), seen);
        // Kind 6 applies the condition to the given argument; this lambda returns true for null.
        assertEquals(true, new SwitchTask(new ConditionHolder(r -> r == null), 6, null).invoke());
        // 10: the right side of || runs, and its state is merged, only when the left is false
        for (boolean leftValue : new boolean[]{true, false}) {
            List ran = new ArrayList();
            // The left node's state is true and the right node's is false, so or.state shows whose
            // state was merged.
            BinaryOperation or = new BinaryOperation(OrOperator.OR, node(leftValue, true, ran), node(true, false, ran), "||");
            assertEquals(true, or.eval(new Evaluator(null)));
            // ran counts the nodes that ran: 1 when a true left short-circuits, 2 when the right
            // must run too.
            assertEquals(leftValue ? 1 : 2, ran.size());
            assertEquals(leftValue, or.state);
        }
    }

    @Test
    public void screensSetUpFromAssets() {
        // DivActivity builds its view creator (kind 7) and shows the asset card (SwitchTask 5).
        DivActivity div = Robolectric.buildActivity(DivActivity.class).setup().get();
        // The default asset card ends up as the container's single child.
        assertEquals(1, div.container.getChildCount());
        // A missing asset path is reported by a toast instead of an exception from setup.
        Robolectric.buildActivity(DivActivity.class, new Intent().putExtra("path", "div2/none.json")).setup();
        assertEquals("Error when loading div2/none.json :'(", ShadowToast.getTextOfLatestToast());
        // Div2Activity's store lives in the preferences "div2" (kind 6); SwitchTask 3 fills it.
        Div2Activity div2 = Robolectric.buildActivity(Div2Activity.class, new Intent().putExtra("json", "{}")).setup().get();
        // Running SwitchTask 3 directly lets the test read what it wrote to the preferences.
        new SwitchTask(div2, 3, "div2/sample.json").invoke();
        String card = div2.getSharedPreferences("div2", 0).getString("div2activity_text", null);
        // The stored card is longer than the two-character "{}" the activity started with, and the
        // in-memory store holds the same text.
        assertTrue(card.length() > 2 && card.equals(div2.store.get("div2activity_text")));
        new SwitchTask(div2, 3, "div2/none.json").invoke();
        assertEquals("Error when loading div2/none.json :'(", ShadowToast.getTextOfLatestToast());
        GalleryFeedTestActivity gallery = Robolectric.buildActivity(GalleryFeedTestActivity.class).setup().get();
        // The gallery's lazily built feed is a ScrollView.
        assertTrue(gallery.feed.getValue() instanceof ScrollView);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decodesSvgAndThroughCoil() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FetchOptions options = new FetchOptions(app, Bitmap.Config.ARGB_8888, null, SizeSpec.ORIGINAL, 1, true, false, true, RequestParameters.EMPTY);
        File svg = File.createTempFile("img", ".svg");
        // A 100x50 SVG filled by one red rect, so every interior pixel is red.
        Files.write(svg.toPath(), "<svg xmlns='http://www.w3.org/2000/svg' width='100' height='50'><rect width='100' height='50' fill='red'/></svg>".getBytes("UTF-8"));
        // Kind 26 rasterizes the SVG at its declared size into a BitmapDrawable.
        Bitmap raster = ((BitmapDrawable) ((DecodedImage) run(26, new DecodeRequest(new ImageInput(svg, null), options, true))).drawable).getBitmap();
        assertEquals("100x50", raster.getWidth() + "x" + raster.getHeight());
        // (50, 25) is the centre pixel of the 100x50 raster.
        assertEquals(Color.RED, raster.getPixel(50, 25));
        File png = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reads the PNG through okio, with the file's parent directory supplied as the second
        // argument.
        ImageSource source = new WrappedImageSource(new ByteReader(okio.Okio.source(png)), () -> png.getParentFile(), null);
        // SwitchTask 11 decodes through the DrawableDecoder; a width of 30 shows the PNG was read
        // at full size.
        Drawable drawable = (Drawable) new SwitchTask(new DrawableDecoder(source, options, true), 11, new DecodeState()).invoke();
        assertEquals(30, drawable.getIntrinsicWidth());
    }

    @Test
    public void picassoEngineAndDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        // Kind 17 builds the engine: its HTTP cache holds 16,777,216 bytes (16 MiB) and its
        // executor allows at most three threads.
        ImageEngine engine = (ImageEngine) run(17, new PicassoImageLoader(app, null));
        assertEquals(16777216L, engine.client.client.cache().maxSize());
        assertEquals(3, ((ThreadPoolExecutor) engine.executor).getMaximumPoolSize());
        DivStorageHelper helper = new DivStorageHelper(app, "vm");
        // Kind 13 opens a connection and records the calling thread as an opener.
        DatabaseWrapper wrapper = (DatabaseWrapper) run(13, helper);
        assertTrue(wrapper.database.isOpen());
        assertEquals(1, wrapper.tracker.openCount);
        assertTrue(((Set) wrapper.tracker.openThreads).contains(Thread.currentThread()));
        // A second connect shares the database; it closes when the last connection is released.
        DatabaseWrapper second = (DatabaseWrapper) run(13, helper);
        assertSame(wrapper.database, second.database);
        // Releasing one of the two connections leaves the shared database open.
        second.close();
        assertTrue(wrapper.database.isOpen());
        // Releasing the last connection closes it.
        wrapper.close();
        assertFalse(wrapper.database.isOpen());
    }

    /**
     * Builds a leaf node whose eval appends its value to ran and sets state to pure, so the test
     * sees which operands ran and what state each left. It reports no dependencies.
     */
    private static CallContext node(Object value, boolean pure, List ran) {
        return new CallContext(String.valueOf(value)) {
            @Override
            public Object eval(Evaluator evaluator) {
                ran.add(value);
                this.state = pure;
                return value;
            }

            @Override
            public List getDependencies() {
                return Collections.emptyList();
            }
        };
    }
}
