/*
 * Robolectric tests with native graphics for the image stack. The Glide and Picasso loaders fetch
 * a tiny red PNG from a local HTTP server started before each test, and a Recorder collects their
 * callbacks while await polls for them. The other tests drive lower pieces directly: the data
 * cache generator against a disk cache, the preview loader's placeholder path, SVG gradient child
 * rules, and the vector renderer drawing into a 48-pixel bitmap. The server is stopped after each
 * test, so every test gets a fresh port in base.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {
    private HttpServer server;
    private String base;
    /**
     * PNG bytes of the 3x2 red image. They are both the served body and the expected payload of
     * the cache and file loads.
     */
    private byte[] png;

    /** Records what an image load reports. */
    static final class Recorder extends ParcelUtils {
        /**
         * Every callback is kept in arrival order, so a test can check that exactly one event came
         * and which kind it was. Errors are recorded as the string "error".
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void onSuccess(CachedBitmap bitmap) {
            events.add(bitmap);
        }

        @Override
        public void onSuccess(Drawable drawable) {
            events.add(drawable);
        }

        @Override
        public void onError() {
            events.add("error");
        }
    }

    @Before
    public void serve() throws Exception {
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 makes the system choose a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /red.png exists; any other path gets a 404 with a short text body, which the
            // loaders must report as an error.
            boolean found = exchange.getRequestURI().getPath().equals("/red.png");
            byte[] body = found ? png : "missing".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Loader callbacks are delivered through the main looper, which Robolectric does not run by
     * itself. Each round therefore idles the looper and then sleeps so network threads can
     * progress. 500 rounds of 10 ms allow about five seconds before the final assertion fails with
     * "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void glideLoaderDeliversBitmapsAnimatedImagesErrorsAndCancels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlideImageLoader loader = new GlideImageLoader(app);

        Recorder bitmap = new Recorder();
        loader.loadBitmap(base + "red.png", bitmap);
        await(() -> !bitmap.events.isEmpty());
        CachedBitmap loaded = (CachedBitmap) bitmap.events.get(0);
        assertEquals(3, loaded.bitmap.getWidth());
        assertEquals(Color.RED, loaded.bitmap.getPixel(1, 1));
        // The Picasso test below expects 3 for a first load over HTTP and 1 for a memory hit.
        assertEquals(3, loaded.source);

        File file = new File(app.getCacheDir(), "anim.png");
        Files.write(file.toPath(), png);
        Recorder animated = new Recorder();
        // The file holds the same PNG, so the animated image's data must equal it byte for byte
        // and its frame must be 2 pixels high.
        loader.loadAnimatedImage("file://" + file.getAbsolutePath(), animated);
        await(() -> !animated.events.isEmpty());
        AnimatedImage image = (AnimatedImage) animated.events.get(0);
        assertTrue(Arrays.equals(png, image.data));
        assertEquals(2, image.getBitmap().getHeight());

        Recorder missing = new Recorder();
        loader.fetchBitmap(base + "nothing.png", missing);
        await(() -> !missing.events.isEmpty());
        assertEquals(Arrays.asList("error"), missing.events);

        Recorder cancelled = new Recorder();
        // The load is cancelled at once, then the test waits 200 ms and idles the looper. This
        // checks that a result arriving after cancel is never delivered.
        loader.loadBitmap(base + "red.png", cancelled).cancel();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.events.isEmpty());
    }

    @Test
    public void picassoLoaderLoadsThenHitsMemoryCacheAndReportsErrors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PicassoImageLoader loader = new PicassoImageLoader(app, null);

        Recorder first = new Recorder();
        loader.loadBitmap(base + "red.png", first);
        // While the request is in flight the dispatcher holds one target; it must be empty again
        // once the result is delivered.
        assertEquals(1, loader.dispatcher.targets.size());
        await(() -> !first.events.isEmpty());
        assertEquals(3, ((CachedBitmap) first.events.get(0)).source);
        assertTrue(loader.dispatcher.targets.isEmpty());

        // The second load is served from memory before loadBitmap returns.
        Recorder second = new Recorder();
        loader.loadBitmap(base + "red.png", second);
        CachedBitmap hit = (CachedBitmap) second.events.get(0);
        assertEquals(1, hit.source);
        assertEquals(Color.RED, hit.bitmap.getPixel(0, 0));

        Recorder missing = new Recorder();
        loader.loadBitmap(base + "gone.png", missing);
        await(() -> !missing.events.isEmpty());
        assertEquals(Arrays.asList("error"), missing.events);

        Recorder animated = new Recorder();
        LoadHandle handle = loader.loadAnimatedImage(base + "red.png", animated);
        assertTrue(handle instanceof LoadDisposable);
        await(() -> !animated.events.isEmpty());
        assertEquals(2, ((AnimatedImage) animated.events.get(0)).getBitmap().getHeight());

        Recorder animatedMissing = new Recorder();
        loader.loadAnimatedImage(base + "gone.gif", animatedMissing);
        await(() -> !animatedMissing.events.isEmpty());
        assertEquals(Arrays.asList("error"), animatedMissing.events);
    }

    @Test
    public void dataCacheGeneratorStartsTheFirstCachedKeysLoader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 1 << 20 sets a 1 MiB limit, far above the one PNG stored.
        DiskCache cache = new DiskCache(new File(app.getCacheDir(), "data"), 1 << 20);
        CacheKey signature = new CacheKey("v1");
        CacheKey absent = new CacheKey("http://absent");
        CacheKey present = new CacheKey("http://present");
        // Only present has an entry. It is stored under the pair of its key and the signature the
        // decode context uses, so the lookup for absent misses and the generator moves on to
        // present.
        cache.put(new DataCacheKey(present, signature), png);
        ImageRegistry registry = new ImageRegistry();
        registry.modelLoaders.add(new FileModelLoader(1));
        registry.modelLoaders.add(new FileModelLoader(0));
        // Only bytes decode: the stream loader is skipped.
        registry.loadPaths.put(byte[].class, Bitmap.class);
        DecodeContext context = new DecodeContext(new ImageContext(registry), () -> cache, signature, 10, 10, null, 2);
        List<Object> got = new ArrayList<>();
        GeneratorCallback callback = new GeneratorCallback() {
            @Override
            public void onFetchReady(CacheKey sourceKey, Object data, DataFetcher fetcher, int dataSource, CacheKey attemptedKey) {
                got.add(sourceKey);
                got.add(data);
                got.add(dataSource);
            }

            @Override
            public void onFetchFailed(CacheKey attemptedKey, Exception e, DataFetcher fetcher, int dataSource) {
                got.add(e);
            }
        };
        DataCacheGenerator generator = new DataCacheGenerator(Arrays.asList(absent, present), context, callback);
        // startNext returns true once a fetch has started. Here the fetch completes synchronously,
        // so the callback has already recorded the source key, the data and the data source.
        assertTrue(generator.startNext());
        assertSame(present, got.get(0));
        assertTrue(Arrays.equals(png, (byte[]) got.get(1)));
        assertEquals(3, got.get(2));
        // With both keys tried, a second call has nothing left to start.
        assertFalse(generator.startNext());
    }

    @Test
    public void previewLoaderShowsPlaceholderAndLogsWithoutPreview() {
        List<Object> got = new ArrayList<>();
        PreviewImageLoader loader = new PreviewImageLoader(got::add, got::add, null, Color.BLUE, got::add);
        // Without a preview, the loader first reports a Throwable through one callback and then
        // passes a ColorDrawable of the given color to another, in that order.
        loader.invoke(null);
        assertEquals("Preview doesn't contain base64 image", ((Throwable) got.get(0)).getMessage());
        assertEquals(Color.BLUE, ((ColorDrawable) got.get(1)).getColor());
        PreviewImage image = new PreviewImage(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        got.clear();
        // With a preview, only the image itself is handed on, so got holds exactly one element.
        loader.invoke(image);
        assertEquals(Arrays.asList(image), got);
    }

    @Test
    public void svgGradientTakesOnlyStops() throws Exception {
        GradientElement gradient = new GradientElement() {
            @Override
            public String getTagName() {
                return "linearGradient";
            }
        };
        SvgGradientStop stop = new SvgGradientStop();
        gradient.addChild(stop);
        try {
            // Adding a LineMarker must throw, and the failed add must leave only the stop in the
            // child list.
            gradient.addChild(new LineMarker());
            fail();
        } catch (SvgContentException expected) {
            assertEquals("Gradient elements cannot contain line elements.", expected.getMessage());
        }
        assertEquals(Arrays.asList(stop), gradient.getChildren());
        assertEquals("path", new PathTarget().getTagName());
        assertEquals("pattern", new SvgPattern().toString());
    }

    /**
     * Builds one path command from its letter and numeric arguments, as in SVG path data.
     */
    private static PathNode node(char type, float... params) {
        return new PathNode(type, params);
    }

    @Test
    public void vectorRendererDrawsFillsClipsAndTrimmedStrokes() {
        // The 24-unit viewport is drawn into a 48-pixel bitmap below, so each viewport unit covers
        // 2 pixels.
        VectorRenderer renderer = new VectorRenderer();
        renderer.viewportWidth = 24;
        renderer.viewportHeight = 24;
        // A red square at the top left, in a group moved 2 units right.
        VectorGroup moved = new VectorGroup();
        // Shifted 2 units right, the square spans viewport x 2 to 10 and y 0 to 8, which is pixels
        // 4 to 20 by 0 to 16. So pixel (10, 8) is red, while pixel (2, 8), at viewport x 1, lies
        // left of the square.
        moved.transform.setTranslate(2, 0);
        FullPath square = new FullPath();
        square.setPathData(new PathNode[]{node('M', 0, 0), node('h', 8), node('v', 8), node('H', 0), node('z')});
        square.fill = new PaintSource(null, Color.RED);
        moved.children.add(square);
        // A blue band across the bottom, clipped to its left half.
        VectorGroup clipped = new VectorGroup();
        ClipPath clip = new ClipPath();
        clip.setPathData(new PathNode[]{node('M', 0, 0), node('H', 12), node('V', 24), node('H', 0), node('Z')});
        FullPath band = new FullPath();
        band.setPathData(new PathNode[]{node('M', 0, 12), node('H', 24), node('V', 16), node('H', 0), node('Z')});
        band.fill = new PaintSource(null, Color.BLUE);
        // The clip comes before the band in the group and limits the band to viewport x 0 to 12,
        // which is pixels 0 to 24. So pixel (10, 28) is blue and pixel (36, 28), at viewport x 18,
        // stays transparent.
        clipped.children.add(clip);
        clipped.children.add(band);
        // A green line trimmed to its first half.
        FullPath line = new FullPath();
        line.setPathData(new PathNode[]{node('M', 0, 0), node('H', 3)});
        // This call uses different commands from the first, so the nodes are replaced and kept
        // refers to the new array.
        line.setPathData(new PathNode[]{node('M', 0, 0), node('L', 4, 4)});
        PathNode[] kept = line.pathData;
        // Data of the same commands is copied into the nodes there; other commands replace them.
        line.setPathData(new PathNode[]{node('M', 0, 20), node('L', 24, 20)});
        assertSame(kept, line.pathData);
        line.stroke = new PaintSource(null, Color.GREEN);
        line.strokeWidth = 2;
        // The line runs along viewport y 20, pixel row 40, and is 24 units long. Ending the trim
        // at 0.5 draws only x 0 to 12, pixels 0 to 24, so pixel (10, 40) is green and pixel (36,
        // 40) is empty.
        line.trimPathEnd = 0.5f;
        renderer.rootGroup.children.add(moved);
        renderer.rootGroup.children.add(clipped);
        renderer.rootGroup.children.add(line);

        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        renderer.drawGroupTree(renderer.rootGroup, new Matrix(), new Canvas(bitmap), 48, 48);
        assertEquals(Color.RED, bitmap.getPixel(10, 8));
        assertEquals(0, bitmap.getPixel(2, 8));
        assertEquals(Color.BLUE, bitmap.getPixel(10, 28));
        assertEquals(0, bitmap.getPixel(36, 28));
        assertEquals(Color.GREEN, bitmap.getPixel(10, 40));
        assertEquals(0, bitmap.getPixel(36, 40));

        // The copy constructor must copy the tree: the child count is the same, but the groups are
        // new objects rather than the originals.
        VectorRenderer copy = new VectorRenderer(renderer);
        assertEquals(3, copy.rootGroup.children.size());
        assertTrue(copy.rootGroup.children.get(0) != moved);
    }
}
