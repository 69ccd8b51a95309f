/*
 * Checks the static MediaHelper helpers and the many behaviours of DispatchRunnable. The
 * MediaHelper helpers cover layout compatibility checks, lookup of views by state path, session
 * setup, media decoder factories, default bitrates, finding native libraries in APKs, touch
 * intercept and alignment offsets. Most DispatchRunnable cases are built from a target, an int
 * selector and an argument; each test runs them synchronously with run() and then checks the side
 * effects they leave in plain lists, fields or futures. The helpers container, leaf and data build
 * the smallest element trees and layout data the comparisons need.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    /**
     * The orientation resolver ignores its input and always returns the given orientation. Every
     * other constructor slot is passed as null or false.
     */
    static ContainerProperties container(String id, ContainerOrientation orientation, List items) {
        return new ContainerProperties(id, null, null, null, items, r -> orientation, false, false);
    }

    static ElementProperties leaf(String id) {
        return new ElementProperties(id, null, null, null);
    }

    /**
     * Holds one StateEntry tagged 0, so a lookup at 0 finds the root and any other number reports
     * a missing state.
     */
    static LayoutData data(Element root) {
        return new LayoutData("log", Collections.singletonList(new StateEntry(root, 0)), null, null, null, null, null);
    }

    /**
     * Adds one tag for each callback in the order it fires, so the test can check which single
     * reason each failing comparison gave.
     */
    static final class Recorder implements ComparisonReporter {
        final List<String> reasons = new ArrayList<>();
        public void onOldDataMissing() { reasons.add("old"); }
        public void onStateMissing() { reasons.add("state"); }
        public void onElementTypeChanged() { reasons.add("type"); }
        public void onItemCountChanged() { reasons.add("count"); }
        public void onIdChanged() { reasons.add("id"); }
        public void onCustomTypeChanged() { reasons.add("custom"); }
        public void onOrientationChanged() { reasons.add("orientation"); }
        public void onWrapModeChanged() { reasons.add("wrap"); }
    }

    @Test
    public void replaceableLayoutReportsFirstReason() {
        // The two trees differ only in vertical versus horizontal orientation, yet they count as
        // compatible and no reason is reported.
        Element oldRoot = new ChildrenElement(container("c", ContainerOrientation.VERTICAL,
                Arrays.asList(new TextElement(leaf("a")), new ImageElement(leaf("b")))));
        Element sameShape = new ChildrenElement(container("c", ContainerOrientation.HORIZONTAL,
                Arrays.asList(new TextElement(leaf("a")), new ImageElement(leaf("b")))));
        Recorder r = new Recorder();
        assertTrue(MediaHelper.matchEntriesAt(data(oldRoot), data(sameShape), 0, null, null, r));
        assertTrue(r.reasons.isEmpty());

        Element typeChanged = new ChildrenElement(container("c", ContainerOrientation.VERTICAL,
                Arrays.asList(new TextElement(leaf("a")), new TextElement(leaf("b")))));
        // The second child goes from image to text, which gives "type". Each failing call below
        // adds exactly one reason, which is why six failures give six entries at the end.
        assertFalse(MediaHelper.matchEntriesAt(data(oldRoot), data(typeChanged), 0, null, null, r));
        Element fewer = new ChildrenElement(container("c", ContainerOrientation.VERTICAL,
                Collections.singletonList(new TextElement(leaf("a")))));
        assertFalse(MediaHelper.isCompatible(oldRoot, fewer, null, null, r));
        Element overlap = new ChildrenElement(container("c", ContainerOrientation.OVERLAP, Collections.emptyList()));
        // Here the item count also differs (1 against 0), but only "orientation" is reported for
        // the change from vertical to overlap.
        assertFalse(MediaHelper.isCompatible(fewer, overlap, null, null, r));
        Element custom1 = new FrameElement(new CustomProperties(null, null, null, null, null, "x"));
        Element custom2 = new FrameElement(new CustomProperties(null, null, null, null, null, "y"));
        // Custom elements that differ only in their last string give "custom".
        assertFalse(MediaHelper.isCompatible(custom1, custom2, null, null, r));
        // Null old data gives "old", and state 5, which the data does not hold, gives "state".
        assertFalse(MediaHelper.matchEntriesAt(null, data(oldRoot), 0, null, null, r));
        assertFalse(MediaHelper.matchEntriesAt(data(oldRoot), data(oldRoot), 5, null, null, r));
        assertEquals(Arrays.asList("type", "count", "orientation", "custom", "old", "state"), r.reasons);
    }

    /**
     * A FrameLayout that returns from getPath the StatePath it was built with, so
     * findMatchingPathView can match it against a requested path.
     */
    static final class PathFrame extends FrameLayout implements PathView {
        final StatePath path;

        PathFrame(Context context, StatePath path) {
            super(context);
            this.path = path;
        }

        @Override
        public StatePath getPath() {
            return path;
        }
    }

    @Test
    public void findsViewAndContainerForStatePath() {
        Context context = RuntimeEnvironment.getApplication();
        ContainerData menuData = new ContainerData(null, "menu", null, null, null,
                Collections.singletonList(new ContainerItem("open", new TextElement(leaf("t")))));
        ContainerElement menu = new ContainerElement(menuData);
        StateEntry state = new StateEntry(new ChildrenElement(container("root", ContainerOrientation.VERTICAL,
                Collections.singletonList(menu))), 0);
        StatePath path = new StatePath(0, Collections.singletonList(new ValuePair("menu", "open")));
        FrameLayout root = new FrameLayout(context);
        PathFrame view = new PathFrame(context, new StatePath(0, Collections.singletonList(new ValuePair("menu", "open"))));
        root.addView(view);

        // The view holds its own StatePath object, equal to but separate from the requested one,
        // so matching goes by value. The pair holds that view first and the "menu"
        // ContainerElement from the state tree second.
        ValuePair found = MediaHelper.findMatchingPathView(root, state, path, null);
        assertSame(view, found.first);
        assertSame(menu, found.second);
        // No view for the path and its parent is the top-level state: nothing is found.
        assertNull(MediaHelper.findMatchingPathView(new FrameLayout(context), state, path, null));
        // A path name that is not in the tree gives no container.
        StatePath other = new StatePath(0, Collections.singletonList(new ValuePair("tabs", "open")));
        // A view with the "tabs" path now exists, yet the result is null because no container has
        // that name in the state tree.
        root.addView(new PathFrame(context, other));
        assertNull(MediaHelper.findMatchingPathView(root, state, other, null));
    }

    @Test
    public void createSessionBuildsStorageParts() {
        Context context = RuntimeEnvironment.getApplication();
        LoadCallback callback = source -> { };
        // With a trailing 12 the passed callback is replaced by null and the keys by
        // TemplateKeys.DEFAULT. With 0 (below) the callback is kept. The cache shares the
        // controller's loader, and the histogram supplier's value is read back through
        // parsingHistogram.
        Session session = MediaHelper.createSession$default(context, null, callback, new TemplateKeysImpl("t"), () -> "histogram", 12);
        SessionController controller = (SessionController) session.controller;
        assertNull(controller.callback);
        assertSame(TemplateKeys.DEFAULT, controller.cache.keys);
        assertSame(controller.loader, controller.cache.loader);
        assertEquals("histogram", controller.parsingHistogram.getValue());

        Session kept = MediaHelper.createSession$default(context, null, callback, new TemplateKeysImpl("t"), () -> null, 0);
        assertSame(callback, ((SessionController) kept.controller).callback);
    }

    /**
     * Only the mime type and accessibility channel 2 are set. The CEA-608 decoder later picks up
     * that channel.
     */
    static TrackFormat format(String mime) {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = mime;
        builder.accessibilityChannel = 2;
        return new TrackFormat(builder);
    }

    @Test
    public void mediaDecodersBitratesAndLottieNumbers() {
        // KIND_12 covers the id3 and emsg metadata types but not text/vtt, which KIND_1 accepts. A
        // mime type neither side knows, or a null one, gives IllegalArgumentException.
        assertTrue(MediaHelper.KIND_12.createDecoder(format("application/id3")) instanceof Id3TagDecoder);
        assertTrue(MediaHelper.KIND_12.isSupportedFormat(format("application/x-emsg")));
        assertFalse(MediaHelper.KIND_12.isSupportedFormat(format("text/vtt")));
        assertTrue(MediaHelper.KIND_1.isSupportedFormat(format("text/vtt")));
        Cea608SubtitleDecoder cea = (Cea608SubtitleDecoder) MediaHelper.KIND_1.createSubtitleDecoder(format("application/x-mp4-cea-608"));
        assertEquals("application/x-mp4-cea-608", cea.mimeType);
        assertEquals(2, cea.channel);
        try {
            MediaHelper.KIND_1.createSubtitleDecoder(format("video/avc"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            MediaHelper.KIND_12.createDecoder(format(null));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A known code maps to its bitrate, and an unknown code such as 13 throws instead of
        // returning a default.
        assertEquals(768000, MediaHelper.getDefaultBitrate(18));
        try {
            MediaHelper.getDefaultBitrate(13);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Both read 1.5 from the array and scale it by 3. KIND_9 returns the Float 4.5, while
        // KIND_10 returns the Integer 5, so the 4.5 is rounded rather than cut down to 4.
        assertEquals(4.5f, (Float) MediaHelper.KIND_9.scaleValue(new AnimationJsonReader(new StringReader("[1.5]")), 3f), 0f);
        assertEquals(5, MediaHelper.KIND_10.scaleValue(
                new AnimationJsonReader(new StringReader("[1.5]")), 3f));
    }

    @Test
    public void findsNativeLibraryInApk() throws Exception {
        // A throwaway APK holding libfoo.so under two ABI folders. Only the x86 copy gets a byte
        // of content.
        File apk = File.createTempFile("base", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("lib/x86/libfoo.so"));
            zip.write(1);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("lib/arm64-v8a/libfoo.so"));
            zip.closeEntry();
        }
        ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = apk.getPath();
        // Returns the prepared ApplicationInfo, so the helpers read sourceDir and splitSourceDirs
        // from it.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
        // With no split dirs only the base APK path is listed.
        assertEquals(1, MediaHelper.getApkPaths(context).length);
        // ABIs are tried in the order given: armeabi has no entry, so the x86 entry is returned.
        // The caller closes it when done.
        LibraryEntry entry = MediaHelper.findLibraryEntry(context, new String[]{"armeabi", "x86"}, "libfoo.so", null);
        assertEquals("lib/x86/libfoo.so", entry.zipEntry.getName());
        entry.close();
        // No matching ABI gives null rather than an exception.
        assertNull(MediaHelper.findLibraryEntry(context, new String[]{"mips"}, "libfoo.so", null));
        // Every ABI folder that holds the library is listed, and the test does not rely on their
        // order.
        List<String> abis = Arrays.asList(MediaHelper.findLibraryAbis(context, "libfoo.so"));
        assertEquals(2, abis.size());
        assertTrue(abis.contains("arm64-v8a") && abis.contains("x86"));

        // The split path is listed second even though the file does not exist, and findLibraryAbis
        // still returns the two ABIs from the base APK without throwing.
        info.splitSourceDirs = new String[]{"/missing/split.apk"};
        assertEquals("/missing/split.apk", MediaHelper.getApkPaths(context)[1]);
        assertEquals(2, MediaHelper.findLibraryAbis(context, "libfoo.so").length);
    }

    @Test
    public void touchInterceptAndAlignmentOffset() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] disallowed = new boolean[1];
        // Records the last disallow flag that the child passes up to its parent.
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        FrameLayout child = new FrameLayout(context);
        parent.addView(child);
        long now = SystemClock.uptimeMillis();
        // DOWN and MOVE both ask the parent to stop intercepting, and CANCEL hands interception
        // back.
        MediaHelper.KIND_1.updateTouchIntercept(child, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(disallowed[0]);
        MediaHelper.KIND_1.updateTouchIntercept(child, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 0, 0));
        assertTrue(disallowed[0]);
        MediaHelper.KIND_1.updateTouchIntercept(child, MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertFalse(disallowed[0]);

        // START gives 0 and END gives 100 - 40 = 60. CENTER gives -30 for a first argument of -1
        // and a size of 60.
        assertEquals(0, MediaHelper.scaleOffset(100, 40, AlignmentMode.START));
        assertEquals(-30, MediaHelper.scaleOffset(-1, 60, AlignmentMode.CENTER));
        assertEquals(60, MediaHelper.scaleOffset(100, 40, AlignmentMode.END));
    }

    @Test
    public void uiKinds() {
        Context ctx = RuntimeEnvironment.getApplication();
        ActivityController<Activity> ac = Robolectric.buildActivity(Activity.class);
        // Both callbacks watch the same activity. After the selector-2 dispatch, "gone" does not
        // see the later start. The selector-1 dispatch stores token "t" on "kept", which does see
        // the start.
        RecreationLifecycleCallbacks gone = new RecreationLifecycleCallbacks(ac.get()), kept = new RecreationLifecycleCallbacks(ac.get());
        ((android.app.Application) ctx).registerActivityLifecycleCallbacks(gone);
        ((android.app.Application) ctx).registerActivityLifecycleCallbacks(kept);
        new DispatchRunnable(gone, 2, ctx).run();
        new DispatchRunnable("t", 1, kept).run();
        new DispatchRunnable("t", 3, ctx).run(); // a failed reflective stop is swallowed
        FrameLayout anchor = new FrameLayout(ctx);
        ac.setup().get().setContentView(anchor);
        assertTrue(kept.started && !gone.started && kept.recreatingToken == "t");

        List<Object> got = new ArrayList<>();
        OverflowMenuPresenter menu = new OverflowMenuPresenter();
        menu.menu = new MenuModel();
        menu.menu.modeCallback = got::add;
        menu.menuView = anchor;
        PopupController popup = new PopupController(new View(ctx), anchor);
        // Selector 0 shows the popup, stores it as the presenter's overflowPopup and passes the
        // menu model to its mode callback, which is why menu.menu is the first entry in got.
        new DispatchRunnable(menu, 0, popup).run();
        assertTrue(popup.isShowing() && menu.overflowPopup == popup);

        FrameLayout frame = new FrameLayout(ctx);
        frame.addView(new View(ctx) {
            public boolean performAccessibilityAction(int a, android.os.Bundle b) { return got.add(a); }
        });
        DialogCoordinator dialogs = new DialogCoordinator();
        // Selector 12 has the frame's child perform an accessibility action, and the anonymous
        // view records the action id (64). The DialogRequest then dismisses the entry stored under
        // "k", and selector 10 reports the anchor's laid-out width of 40, not its height of 10.
        new DispatchRunnable(dialogs, 12, frame).run();
        dialogs.openDialogs.put("k", new DialogEntry(() -> got.add("dismissed")));
        new DispatchRunnable(dialogs, new DialogRequest("k"), null).run();
        anchor.layout(0, 0, 40, 10);
        new DispatchRunnable(anchor, 10, (ValueHandler) got::add).run();
        assertEquals(Arrays.asList(menu.menu, 64, "dismissed", 40), got);
        DropdownEndIcon icon = new DropdownEndIcon(null);
        icon.checked = icon.popupDirty = true;
        // Selector 14 clears both the checked and popupDirty flags on the icon.
        new DispatchRunnable(new DropdownStateUpdater(icon), 14, new AutoCompleteTextView(ctx)).run();
        assertFalse(icon.checked || icon.popupDirty);
    }

    @Test
    public void workKinds() throws Exception {
        List<Object> got = new ArrayList<>();
        // A one-slot queue that selector 5 fills with the request. It is read back with peek only
        // after the other dispatches, so the request comes last in got.
        ArrayBlockingQueue<Object> queue = new ArrayBlockingQueue<>(1);
        PendingRequest req = new PendingRequest();
        new DispatchRunnable(new RequestDispatcher(queue), 5, req).run();
        new DispatchRunnable(Typeface.DEFAULT, 6, new ContentBridge((TypefaceTarget) got::add)).run();
        new DispatchRunnable("v", 17, (ValueSink) got::add).run();
        ConstraintWatcher watcher = new ConstraintWatcher() {
            public boolean isConstrained(Object value) { return got.add(value); }
        };
        watcher.workSpecIds.add("w");
        watcher.callback = new ConstraintWatcher.Listener() {
            public void onConstraintMet(List ids) { }
            public void onConstraintNotMet(List ids) { got.add(ids); }
        };
        StateTracker state = new StateTracker();
        state.currentState = "low";
        // Selector 7 passes the tracker's current state to each watcher. isConstrained returns
        // true here because List.add does, and the watcher then reports its work spec ids through
        // onConstraintNotMet.
        new DispatchRunnable(state, 7, Arrays.asList(watcher)).run();
        WorkSpecRecord spec = new WorkSpecRecord("id");
        new DispatchRunnable(new DelayedWorkRunner(got::add), 9, spec).run();
        got.add(queue.peek());
        assertEquals(Arrays.asList(Typeface.DEFAULT, "v", "low", watcher.workSpecIds, spec, req), got);

        ConstraintTrackingWorker met = new ConstraintTrackingWorker(), unmet = new ConstraintTrackingWorker();
        ResultFuture inner = new ResultFuture();
        // The met worker's future takes the value that the inner future gets only after the
        // dispatch. The unmet worker instead finishes with a RetryResult.
        new DispatchRunnable(met, 8, inner).run();
        inner.set("done");
        unmet.areConstraintsUnmet = true;
        new DispatchRunnable(unmet, 8, inner).run();
        assertEquals(Arrays.asList("done", new RetryResult()), Arrays.asList(met.future.value, unmet.future.value));

        RuntimeException boom = new RuntimeException();
        // The runnable throws on its own thread, and join waits for that thread to end before the
        // task queue runs.
        Thread pool = new Thread(new DispatchRunnable(new GuardedThreadFactory(true, got::add), 16, (Runnable) () -> { throw boom; }));
        pool.start();
        pool.join();
        TaskQueue tasks = new TaskQueue("q");
        tasks.worker = new DispatchRunnable(tasks);
        tasks.pending = Arrays.asList((Runnable) () -> { throw boom; }, () -> got.add(Thread.currentThread().getName()),
                () -> tasks.pending = Arrays.asList((Runnable) () -> got.add("next")));
        // Saved so the test can check that tasks ran under the name plus "-q" and that the name is
        // restored afterwards.
        String name = Thread.currentThread().getName();
        ((Runnable) tasks.worker).run();
        // Entries 6 to 8 show that the queue kept going after a task threw, ran the renamed task,
        // and then ran the list that a task put in place while it ran. At the end the worker field
        // is cleared.
        assertEquals(Arrays.asList(boom, name + "-q", "next"), got.subList(6, 9));
        assertTrue(tasks.worker == null && name.equals(Thread.currentThread().getName()));
    }

    /**
     * requiresSignIn becomes true once any call is recorded. getRemoteService records the scope
     * set it gets, and the no-argument disconnect records "off".
     */
    static final class Client implements ApiClient {
        final List<Object> calls = new ArrayList<>();
        public boolean requiresSignIn() { return !calls.isEmpty(); }
        public void getRemoteService(AccountAccessor a, Set s) { calls.add(s); }
        public Set defaultScopes() { return null; }
        public void disconnect(String reason) { }
        public void disconnect() { calls.add("off"); }
    }

    @Test
    public void playServicesKinds() {
        List<Object> got = new ArrayList<>();
        ServiceConnectionTracker.Manager manager = new ServiceConnectionTracker.Manager();
        manager.clientsByKey.put("api", (ClientConnection) (r, e) -> got.add(r.getErrorCode()));
        Client client = new Client(), signIn = new Client();
        ServiceConnectionTracker tracker = new ServiceConnectionTracker(manager, client, "api");
        // Code 0 leads to a getRemoteService call with null scopes. Code 7 is instead passed to
        // the connection registered under "api", which adds 7 to got.
        new DispatchRunnable(tracker, 21, new ConnectionResult(0)).run();
        new DispatchRunnable(tracker, 21, new ConnectionResult(7)).run();
        SignInFlow flow = new SignInFlow(tracker, signIn, Collections.singleton("s"));
        // Selector 22 disconnects the sign-in client on success and on failure, hence "off" twice.
        // Success sends the flow's scopes to the main client, and the failure code 8 reaches got.
        new DispatchRunnable(flow, 22, new zak(new ConnectionResult(0), new zav(new Binder(), new ConnectionResult(0)))).run();
        new DispatchRunnable(flow, 22, new zak(new ConnectionResult(8), null)).run();
        assertEquals(Arrays.asList(null, flow.scopes), client.calls);
        assertEquals(Arrays.asList("off", "off"), signIn.calls);

        TaskImpl done = new TaskImpl(), failed = new TaskImpl(), chained = new TaskImpl(), unwrapped = new TaskImpl(), relayed = new TaskImpl();
        done.setResult("r");
        IllegalStateException cause = new IllegalStateException();
        failed.setException(cause);
        // Selector 23 runs the continuation and completes the target task with what it gives.
        // chained gets "r", and unwrapped gets the cause because getResult throws it again.
        new DispatchRunnable(new TaskListenerBridge((TaskContinuation) t -> t, chained), 23, done).run();
        new DispatchRunnable(new TaskListenerBridge((TaskContinuation) t -> { t.getResult(); return t; }, unwrapped), 23, failed).run();
        // Drains the main looper so that work these dispatches posted there has run before the
        // later assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Selector 25 hands the task itself to the completion listener, 26 passes the failure on
        // to the relayed task, and 27 hands the result "r" to the success listener.
        new DispatchRunnable(new TaskListenerBridge(got, (CompletionListener) got::add), 25, done).run();
        new DispatchRunnable(new TaskListenerRelay(null, new TaskListenerBridge(got, relayed), 1), 26, failed).run();
        new DispatchRunnable(new TaskListenerBridge(got, (SuccessListener) got::add), 27, done).run();
        assertEquals(Arrays.asList(7, 8, done, "r"), got);
        assertTrue(chained.result == "r" && unwrapped.exception == cause && relayed.exception == cause);

        // the app set id is kept while used within 390 days, then replaced
        Context ctx = RuntimeEnvironment.getApplication();
        // Each TaskSource receives the id the store hands out. The first two calls fall inside the
        // time window, so they must agree.
        AppSetIdStore store = new AppSetIdStore(ctx);
        TaskSource first = new TaskSource(), again = new TaskSource(), expired = new TaskSource();
        new DispatchRunnable(first, 24, store).run();
        new DispatchRunnable(again, 24, store).run();
        // Sets the last-used time 33696000001 ms back, which is 390 × 86400000 + 1, one
        // millisecond past the window, so the next call must create a new id.
        AppSetIdStore.preferences(ctx).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 33696000001L).commit();
        new DispatchRunnable(expired, 24, store).run();
        String id = ((AppSetIdResult) first.task.result).id;
        assertTrue(id.equals(((AppSetIdResult) again.task.result).id) && !id.equals(((AppSetIdResult) expired.task.result).id));
    }
}
