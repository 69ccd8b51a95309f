/*
 * Robolectric tests for ImageLoaderImpl and SemaphoreLimitedTask, which decode PNG files written
 * by the tests. A fixed loader, with a placeholder drawable and empty component registries, runs
 * each request either by blocking on executeRequest or through enqueue. The shared events list
 * records, in order, every drawable the target receives and each success or error the listener
 * reports. The last test holds the decoder's only semaphore permit on a second thread, to show
 * that decoding waits for the permit and returns it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import coil.target.GenericViewTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.sync.SemaphoreKt;
import kotlinx.coroutines.sync.Semaphore;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The Coil loader (ImageLoaderImpl) and its decoder (SemaphoreLimitedTask). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoilLoaderTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> events = new ArrayList<>();
    /**
     * The default placeholder, checked by identity as the first thing the target receives.
     */
    final ColorDrawable placeholder = new ColorDrawable(1);
    final ImageView view = new ImageView(app);
    /**
     * Records each drawable given to the target, null included, in the shared events list.
     */
    final GenericViewTarget target = new GenericViewTarget() {
        public ImageView getView() { return view; }
        public void setDrawable(Drawable d) { events.add(d); }
    };
    final RequestOutcomeListener listener = new RequestOutcomeListener() {
        public void onError() { events.add("error"); }
        public void onSuccess(SuccessResult r) { events.add("success"); }
    };
    final List none = Collections.emptyList();
    final ImageLoaderImpl loader = new ImageLoaderImpl(app, new DefaultRequestOptions(EmptyCoroutineContext.INSTANCE, placeholder),
            LazyKt.lazy(() -> null), LazyKt.lazy(() -> app.getCacheDir()),
            LazyKt.lazy(OkHttpClient::new),
            new ImageComponentRegistry(none, none, none, none, none),
            new CoilLoaderOptions(false, false, false, 2, 1));

    ImageRequest request(Object data, GenericViewTarget t) {
        // Builds a request with the shared listener; t may be null, in which case results reach
        // only the listener.
        return new ImageRequest(app, data, t, listener, null, null, null, null, null, null, null, 0);
    }

    ImageResult execute(ImageRequest r) throws Exception {
        // runBlocking supplies the continuation that executeRequest, as a suspend function, needs,
        // and waits for its result on this thread.
        return (ImageResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> loader.executeRequest(r, c));
    }

    File png() throws Exception {
        File f = File.createTempFile("img", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 3×2 bitmap saved as PNG, so later checks can tell width (3) from height (2).
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void executeRequestDecodesAFileAndShowsItOnTheTarget() throws Exception {
        // The view is attached to a running activity before the request, so it can receive the
        // drawables.
        org.robolectric.Robolectric.setupActivity(android.app.Activity.class).setContentView(view);
        ImageResult r = execute(request(png().getPath(), target));
        assertTrue(r instanceof SuccessResult);
        assertEquals(3, ((BitmapDrawable) r.drawable).getBitmap().getWidth());
        // The target shows the placeholder first, then the decoded drawable, and the listener's
        // success comes last.
        assertEquals(List.of(placeholder, r.drawable, "success"), events);
    }

    @Test
    public void failuresBecomeErrorResults() throws Exception {
        org.robolectric.Robolectric.setupActivity(android.app.Activity.class).setContentView(view);
        ErrorResult r = (ErrorResult) execute(request(null, target));
        assertTrue(r.throwable instanceof NullRequestDataException);
        // Null data fails with NullRequestDataException and gives the target a null drawable. The
        // missing file has no target, so it adds only the second "error".
        r = (ErrorResult) execute(request(new File(app.getCacheDir(), "missing.png"), null));
        assertTrue(r.throwable instanceof Exception);
        assertEquals(java.util.Arrays.asList(null, "error", "error"), events);
    }

    @Test
    public void enqueueLoadsOverHttpAndDisposes() throws Exception {
        byte[] bytes = Files.readAllBytes(png().toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the PNG bytes with their exact length for every path.
        server.createContext("/", x -> { x.sendResponseHeaders(200, bytes.length); x.getResponseBody().write(bytes); x.close(); });
        server.start();
        try {
            RequestDisposable d = loader.enqueue(request("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png", null));
            // Polls for up to about five seconds, in 10 ms steps, idling the main looper so that
            // work posted to the main thread can finish the job.
            for (int i = 0; i < 500 && !d.isDisposed(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals(2, ((BitmapDrawable) ((ImageResult) d.getJob().getCompleted()).drawable).getBitmap().getHeight());
            // Nothing is expected to answer on port 1; disposing straight away has to cancel the
            // job.
            RequestDisposable second = loader.enqueue(request("http://127.0.0.1:1/b.png", null));
            second.dispose();
            assertTrue(second.isDisposed() && second.getJob().isCancelled());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void semaphoreLimitedTaskDecodesWithinItsPermits() throws Exception {
        Semaphore permits = SemaphoreKt.Semaphore(1, 0);
        SemaphoreLimitedTask task = new SemaphoreLimitedTask(new FetchedSource(png(), null),
                new FetchOptions(app, Bitmap.Config.ARGB_8888, null, SizeSpec.ORIGINAL, 1, true, true, true, RequestParameters.EMPTY), permits, 1);
        // The test takes the only permit, so decode has to wait until the other thread releases it
        // 200 ms later.
        assertTrue(permits.tryAcquire());
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            events.add("released");
            permits.release();
        });
        t.start();
        DecodedImage image = (DecodedImage) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> task.decode(c));
        // "released" is already recorded when decode returns, which shows that decoding waited for
        // the permit.
        assertEquals(List.of("released"), events);
        assertFalse(image.isSampled);
        assertEquals(3, image.drawable.getIntrinsicWidth());
        // A permit count of 1 shows that the task gave its permit back after decoding; assertSame
        // works here because small boxed Integers are cached.
        assertSame(1, permits.getAvailablePermits());
    }
}
