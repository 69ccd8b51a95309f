/*
 * Exercises video playback end to end under Robolectric. A synthetic MP4 header with a fixed
 * duration and no samples is served from a loopback HTTP thread or written to a temp file,
 * preloaded through VideoPreloader into a size-limited VideoCache, attached to a VideoPlayerView
 * and driven through activity pause and resume. Work posted to the main dispatcher runs only when
 * the test idles the shadowed main looper, so idleUntil and idleFor are what move preloads, player
 * events and playback time forward. Other tests check LRU eviction, MediaVideoPlayer listener
 * events, the custom div factory and its host screen, action counts per playback event, and
 * cache-task expiry.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** ftyp + moov/mvhd (v0, timescale 1000, duration 2000 ms), no samples. */
    static byte[] mp4() {
        // 16 bytes for the ftyp box, 8 for the moov header and 108 for mvhd give a 132-byte file
        // whose boxes all end exactly at its last byte.
        byte[] b = new byte[16 + 8 + 108];
        // Only the first 8 bytes of this array are copied, so ftyp gets its size and type while
        // its 8 body bytes stay zero; the trailing moov bytes are placed by the next copy instead.
        System.arraycopy(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 0, 0, 0, 116, 'm', 'o', 'o', 'v'}, 0, b, 0, 8);
        // Places the moov header at offset 16 with size 116 and the mvhd header at 24 with size
        // 108, so both end at byte 132.
        System.arraycopy(new byte[]{0, 0, 0, 116, 'm', 'o', 'o', 'v', 0, 0, 0, 108, 'm', 'v', 'h', 'd'}, 0, b, 16, 16);
        // In a version-0 mvhd starting at 24, the 4-byte big-endian timescale sits at 44–47 and
        // the duration at 48–51; these writes fill their low two bytes with the values the javadoc
        // names, and the tests' 2000 ms duration and end positions depend on them.
        b[46] = 0x03; b[47] = (byte) 0xE8; b[50] = 0x07; b[51] = (byte) 0xD0;
        return b;
    }

    static org.robolectric.shadows.ShadowLooper main() {
        return shadowOf(Looper.getMainLooper());
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, so background
     * loading has about five seconds to post its results back before the final assertion fails the
     * test.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            main().idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String serve(byte[] body) throws IOException {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (true) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Only a request line naming /clip.mp4 gets the body; any other path, such as
                    // /gone.mp4, gets a 404 with no body.
                    boolean found = in.readLine().contains("/clip.mp4");
                    // Reads and discards header lines up to the blank line that ends the request
                    // before answering.
                    while (in.readLine().length() > 0) { }
                    // An HTTP/1.0 reply with no Content-Length ends its body when the socket
                    // closes, which try-with-resources does right after the write.
                    s.getOutputStream().write(((found ? "HTTP/1.0 200 OK" : "HTTP/1.0 404 NF") + "\r\n\r\n").getBytes());
                    s.getOutputStream().write(found ? body : new byte[0]);
                } catch (IOException e) {
                    // An I/O failure on accept or on a connection ends the serving thread, so
                    // later requests go unanswered.
                    return;
                }
            }
        });
        // Daemon status keeps this endless accept loop from holding the JVM open after the tests
        // finish.
        t.setDaemon(true);
        t.start();
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    private VideoCache cache(long max) throws IOException {
        // Each cache gets a fresh temp directory, so files from one test never count against
        // another's size limit.
        File dir = Files.createTempDirectory("vc").toFile();
        return new VideoCache(dir, new CacheEvictor(max), new CacheDatabaseProvider(
                new CacheDatabaseHelper(ctx, "div_custom_video.db", null, 1, 3)));
    }

    private static boolean preload(VideoPreloader preloader, VideoConfig config) throws Exception {
        // The async block is dispatched on the preloader's scope, which uses the main dispatcher,
        // so it starts only once idleUntil idles the main looper.
        Deferred d = BuildersKt.async(preloader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> preloader.preloadAndAwait(config, c));
        idleUntil(d::isCompleted);
        // getCompleted is reached only after idleUntil has asserted completion, and it yields the
        // preload's success flag.
        return (Boolean) d.getCompleted();
    }

    @Test
    public void preloadAttachAndLifecycle() throws Exception {
        byte[] clip = mp4();
        String base = serve(clip);
        VideoCache cache = cache(1 << 20);
        VideoPreloader preloader = new VideoPreloader(new VideoDataSourceFactory(cache),
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())), ctx);
        Bitmap poster = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        VideoConfig config = new VideoConfig(base + "/clip.mp4", "v1", 2, ZOrder.ON_TOP, poster);
        // Ready with the header's duration; UriDataSpecLoader cached the bytes.
        assertTrue(preload(preloader, config));
        PlayerHolder holder = preloader.findViewModelById("v1");
        assertEquals(PlaybackPlayer.STATE_READY, holder.getPlayer().getPlaybackState());
        assertEquals(2000L, holder.getPlayer().getDuration());
        // The cached file must match the served bytes exactly, showing the whole body was stored
        // under the config URL as key.
        assertArrayEquals(clip, Files.readAllBytes(cache.getFile(config.url).toPath()));
        // With debug logging on, a missing holder is reported.
        DebugLogger.isEnabled = true;
        assertNull(preloader.findViewModelById("none"));
        DebugLogger.isEnabled = false;
        List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("DivKit");
        assertEquals("VideoViewModel was not found for video with id=none", logs.get(logs.size() - 1).msg);
        // A missing source, local or http, fails the preload.
        assertFalse(preload(preloader, new VideoConfig("/no/such.mp4", "v2", 0, 3, null)));
        assertFalse(preload(preloader, new VideoConfig(base + "/gone.mp4", "v4", 0, 3, null)));

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        VideoPlayerView view = new VideoPlayerView(activity.get(), config.playerMode, preloader);
        assertSame(view.playerView, view.getChildAt(0));
        preloader.attachToView(view, config);
        assertSame(holder, view.getViewModel());
        assertSame(config, view.config);
        activity.get().setContentView(view);
        // Before the looper runs, the poster still covers the player.
        assertEquals(View.VISIBLE, view.posterView.getVisibility());
        main().idle();
        assertEquals(View.GONE, view.posterView.getVisibility());
        assertTrue(holder.getPlayer().getPlayWhenReady());

        // An ended video plays again from just before its end.
        activity.pause();
        assertFalse(holder.getPlayer().getPlayWhenReady());
        activity.resume();
        assertTrue(holder.getPlayer().getPlayWhenReady());
        // Three seconds of looper time exceed the clip's 2000 ms duration, so the player reaches
        // STATE_ENDED.
        main().idleFor(Duration.ofSeconds(3));
        assertEquals(PlaybackPlayer.STATE_ENDED, holder.getPlayer().getPlaybackState());
        activity.pause();
        activity.resume();
        assertEquals(PlaybackPlayer.STATE_READY, holder.getPlayer().getPlaybackState());
        // The restart position is the duration minus one: 2000 - 1 = 1999 ms.
        assertEquals(1999L, holder.getPlayer().getCurrentPosition());

        // Rebinding the view to another config releases v1's holder: it leaves the preloader's
        // lookup and its player returns to STATE_IDLE.
        preloader.attachToView(view, new VideoConfig("/no/such.mp4", "v3", 0, 3, null));
        assertNull(preloader.findViewModelById("v1"));
        assertEquals(PlaybackPlayer.STATE_IDLE, holder.getPlayer().getPlaybackState());
        ((android.view.ViewGroup) view.getParent()).removeView(view);
        // Removing the view from its parent drops its view model and shows the poster again.
        assertNull(view.getViewModel());
        assertEquals(View.VISIBLE, view.posterView.getVisibility());
    }

    @Test
    public void mediaPlayerEventsAndErrors() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), mp4());
        List<String> events = new ArrayList<>();
        VideoRenderListener listener = new VideoRenderListener() {
            public void hideArtwork() { events.add("frame"); } public void onPreparing() { events.add("preparing"); }
            public void onReady() { events.add("ready"); } public void onError() { events.add("error"); }
            public void onBuffering() { events.add("buffering"); } public void onComplete() { events.add("complete"); }
            public void onProgress(long position) { } public void onSeek(long position) { events.add("seek " + position); }
        };
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        ArrayList<Uri> sources = new ArrayList<>(Arrays.asList(Uri.fromFile(file)));
        // With this config the player starts silent, as the volume assertion below shows.
        MediaVideoPlayer player = new MediaVideoPlayer(ctx, sources, new PlayerConfig(true, false, false));
        player.addListener(listener);
        assertEquals(0.0f, player.getPlayer().volume, 0f);
        idleUntil(() -> events.contains("ready"));
        assertEquals(Arrays.asList("preparing", "ready", "frame"), events);
        player.setMuted(false);
        assertEquals(1.0f, player.getPlayer().volume, 0f);
        player.resume();
        main().idleFor(Duration.ofMillis(500));
        // After resume, 500 ms of looper time advances the position by exactly 500 ms, because
        // playback follows the shadow clock.
        assertEquals(500L, player.getPlayer().getCurrentPosition());
        // The activity's pause stops the clock; its resume plays on from the same place.
        activity.pause();
        main().idleFor(Duration.ofMillis(300));
        assertEquals(500L, player.getPlayer().getCurrentPosition());
        activity.resume();
        assertTrue(player.getPlayer().getPlayWhenReady());
        // Seeking to 1500 leaves 500 ms before the 2000 ms end, so the following second of idling
        // is enough to reach completion.
        player.seekTo(1500L);
        main().idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("preparing", "ready", "frame", "seek 1500", "complete"), events);
        player.release();

        events.clear();
        MediaVideoPlayer missing = new MediaVideoPlayer(ctx, new ArrayList<>(Arrays.asList(Uri.fromFile(new File(file + ".gone")))),
                new PlayerConfig(false, true, true));
        missing.addListener(listener);
        idleUntil(() -> missing.errorCount == 1);
        assertEquals(Arrays.asList("preparing", "error"), events);
        // The player keeps its error as a SourceException, and its reason is checked by value.
        assertEquals(2005, ((SourceException) missing.getPlayer().error).reason);
    }

    @Test
    public void cacheEvictsLeastRecentlyUsed() throws Exception {
        // With a limit of 10 bytes, two 4-byte entries fit (8), and a third (12) forces one
        // eviction.
        VideoCache cache = cache(10);
        cache.put("a", new ByteArrayInputStream(new byte[4]));
        cache.put("b", new ByteArrayInputStream(new byte[4]));
        // Reading a marks it most recently used, so b becomes the eviction candidate.
        assertNotNull(cache.getFile("a"));
        cache.put("c", new ByteArrayInputStream(new byte[4]));
        // b is evicted even though a was written earlier, so eviction order follows access rather
        // than insertion.
        assertNull(cache.getFile("b"));
        assertEquals(4L, cache.getFile("a").length());
    }

    @Test
    public void customVideoDivShowsPlayerView() throws Exception {
        VideoPreloader preloader = new VideoPreloader(new VideoDataSourceFactory(cache(1 << 20)),
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())), ctx);
        CustomVideoFactory factory = new CustomVideoFactory(preloader);
        assertTrue(factory.supportsType("custom_video"));
        assertFalse(factory.supportsType("custom_lottie"));
        // player_mode 1 in the props ends up as ZOrder.ON_TOP on the holder's config, as asserted
        // below.
        CustomDiv div = new CustomDiv("custom_video", new org.json.JSONObject("{\"url\":\"/no/such.mp4\",\"id\":\"c1\",\"mode\":2,\"player_mode\":1}"));
        DivHostView host = () -> ctx;
        View view = factory.createView(div, host, null, null);
        factory.bindView(view, div, host, null, null);
        PlayerHolder holder = preloader.findViewModelById("c1");
        assertSame(holder, ((VideoPlayerView) view).getViewModel());
        assertEquals(ZOrder.ON_TOP, holder.config.playerMode);
        // A preload of a missing source finishes with errors; a cancelled one never reports.
        List<Boolean> finished = new ArrayList<>();
        LoadCallback callback = new LoadCallback() {
            public void onContinueLoadingRequested(Object source) { }
            public void onFinished(boolean hadErrors) { finished.add(hadErrors); }
        };
        factory.startLoad(div, callback);
        idleUntil(() -> finished.size() == 1);
        assertEquals(Arrays.asList(true), finished);
        // The cancel comes before the looper idles, so the second load never reaches onFinished.
        factory.startLoad(div, callback).cancel();
        main().idle();
        assertEquals(1, finished.size());
        // Unbinding releases the view's holder and detaches it; other views are skipped.
        factory.unbindView(view, div);
        assertNull(preloader.findViewModelById("c1"));
        assertNull(((VideoPlayerView) view).getViewModel());
        // A plain View is not a VideoPlayerView, so binding it registers no holder for c1.
        factory.bindView(new View(ctx), div, host, null, null);
        assertNull(preloader.findViewModelById("c1"));
    }

    @Test
    public void customVideoCardRunsInScreen() {
        // The second custom item has a type no adapter handles, which gives the fallback asserted
        // below.
        String div = "{type:'custom',custom_type:'custom_video',custom_props:{url:'/no/such.mp4',id:'s1'}}";
        android.content.Intent intent = new android.content.Intent().putExtra("json", "{card:{log_id:'v',states:[{state_id:0,div:"
                + "{type:'container',items:[" + div + ",{type:'custom',custom_type:'other'}]}}]}}");
        Activity screen = Robolectric.buildActivity(com.yandex.divkit.demo.div.Div2Activity.class, intent).setup().get();
        // Walks from the content root through the screen's wrapper and the DivViewFacade to the
        // card's container view.
        android.view.ViewGroup card = (android.view.ViewGroup) ((DivViewFacade) ((android.view.ViewGroup) ((android.view.ViewGroup)
                screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The config's adapter made the video; an unsupported type stays a frame.
        VideoPlayerView video = (VideoPlayerView) card.getChildAt(0);
        // The screen's adapter uses the shared preloader from PreloaderHolder, so the holder for
        // s1 is found there.
        assertSame(((VideoPreloader) PreloaderHolder.videoPreloader.getValue()).findViewModelById("s1"), video.getViewModel());
        assertEquals(android.widget.FrameLayout.class, card.getChildAt(1).getClass());
    }

    @Test
    public void playbackEventsFireDivActions() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), mp4());
        int[] beacons = {0};
        LoggedAction a = new LoggedAction(new ValueExpression(Uri.parse("http://log/")), null, null);
        // The manager supplier increments the count each time it is asked for a manager and
        // returns null, so nothing is actually sent.
        AnalyticsCollector collector = new AnalyticsCollector(null, null,
                new BeaconSender(() -> { beacons[0]++; return null; }, true, false), false, false, false);
        // Actions per event: preparing 1, ready 2, error 4, buffering 8, complete 16.
        TrackInfo track = new TrackInfo(Collections.nCopies(1, a), Collections.nCopies(2, a), Collections.nCopies(4, a),
                Collections.nCopies(8, a), Collections.nCopies(16, a));
        android.widget.ImageView artwork = new android.widget.ImageView(ctx);
        // The track's nCopies lists make each event's action count a distinct power of two, so a
        // beacon total shows which events fired.
        VideoPlaybackListener listener = new VideoPlaybackListener(new DivStorageHelper(null, null, collector, null, null, 0),
                null, null, track, artwork);
        MediaVideoPlayer player = new MediaVideoPlayer(ctx, new ArrayList<>(Arrays.asList(Uri.fromFile(file))), new PlayerConfig(true, false, false));
        player.addListener(listener);
        // Preparing plus ready give 1 + 2 = 3; by then the first frame has also hidden the
        // artwork.
        idleUntil(() -> beacons[0] == 3);
        assertEquals(View.INVISIBLE, artwork.getVisibility());
        player.resume();
        main().idleFor(Duration.ofSeconds(3));
        // Playing through to the end adds the 16 complete actions: 3 + 16 = 19.
        assertEquals(3 + 16, beacons[0]);
        player.pause();
        // Stopping and preparing again adds buffering's 8 and ready's 2 with no new preparing
        // actions, for 19 + 8 + 2 = 29.
        player.getPlayer().stop();
        player.getPlayer().prepare();
        idleUntil(() -> beacons[0] == 19 + 8 + 2);
        beacons[0] = 0;
        player = new MediaVideoPlayer(ctx, new ArrayList<>(Arrays.asList(Uri.fromFile(new File(file + ".gone")))), new PlayerConfig(true, false, false));
        player.addListener(listener);
        // A missing source reports preparing and error: 1 + 4 = 5.
        idleUntil(() -> beacons[0] == 1 + 4);
    }

    @Test
    public void videoCacheTaskSetsExpiryAndBuildsTheCache() throws Exception {
        ExpiringStore store = new ExpiringStore();
        StoreHolder holder = new StoreHolder(new LazyValue(() -> store));
        // Robolectric's SystemClock advances only when the test moves it, so this reading matches
        // the one the task takes.
        long now = android.os.SystemClock.elapsedRealtime();
        // A lifetime of 500 gives the key clip.mp4, name and extension joined by a dot, a deadline
        // of now + 500.
        new VideoCacheTask(holder, "clip", "mp4", 500).invoke();
        // A negative lifetime of -5 ends up as now + 1, as asserted below.
        new VideoCacheTask(holder, "poster", "png", -5).invoke();
        assertEquals(now + 500, (long) store.entries.deadlines.get("clip.mp4"));
        assertEquals(now + 1, (long) store.entries.deadlines.get("poster.png"));
        Context ctx = RuntimeEnvironment.getApplication();
        File dir = Files.createTempDirectory("video").toFile();
        // This constructor takes the cache directory and size limit, and invoking it builds a
        // VideoCache.
        Object cache = new VideoCacheTask(dir, 1024, new DivStorageHelper(19), ctx).invoke();
        assertTrue(cache instanceof VideoCache);

    }
}
