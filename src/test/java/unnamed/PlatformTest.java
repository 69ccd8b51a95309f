/*
 * Robolectric-run JUnit tests drive a mix of Android helpers (tinting, view model factories,
 * accessibility nodes, edge paths, layout scrap, frame animation, view refreshers, worker futures,
 * shape JSON parsing, path segments, fragment callbacks, broadcast receivers and foreground
 * updates), each on fresh objects built on the test application context. No state is shared
 * between tests: each builds what it needs, calls the code under test directly (often through
 * public fields such as helpers, animators or tags) and asserts on the result. Small private
 * helpers build item holders, JSON readers, exact path bounds, reflectively created receivers and
 * battery intents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.CoroutineWorker;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies the Android framework in the JVM, so the application context,
 * shadows, attribute sets and the main looper used below all work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    /**
     * Has only the implicit public no-argument constructor, so factories can build it without any
     * Application.
     */
    public static final class PlainModel extends ViewModelBase {
    }

    /**
     * Offers the public (Application) constructor that the factory looks for; tests check that the
     * stored application is the exact instance supplied.
     */
    public static final class AppModel extends ApplicationViewModel {
        public AppModel(Application application) {
            super(application);
        }
    }

    @Test
    public void radioButtonTintsFromXmlAndSetters() {
        Context context = RuntimeEnvironment.getApplication();
        // The tint comes in as an XML-style attribute, so the constructor's attribute reading is
        // tested, not only the setters.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.buttonTint, "#ffff0000")
                .build();
        AppCompatRadioButton button = new AppCompatRadioButton(context, attrs);
        assertEquals(Color.RED, button.getSupportButtonTintList().getDefaultColor());
        // The tinted drawable set back by the helper does not re-apply (skip flag cleared).
        assertFalse(button.buttonHelper.skipNextApply);

        button.setSupportButtonTintMode(PorterDuff.Mode.SRC_IN);
        assertEquals(PorterDuff.Mode.SRC_IN, button.getSupportButtonTintMode());
        button.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        button.setSupportBackgroundTintList(ColorStateList.valueOf(Color.BLUE));
        assertEquals(Color.BLUE, button.getSupportBackgroundTintList().getDefaultColor());
        // Setting a drawable directly leaves no resource id behind, shown by backgroundResId
        // reading -1.
        assertEquals(-1, button.backgroundHelper.backgroundResId);
    }

    @Test
    public void viewModelFactoryBuildsWithAndWithoutApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // A factory given an application hands it to application models and still builds plain
        // models with no application.
        AndroidViewModelFactory factory = new AndroidViewModelFactory(app);
        assertSame(app, ((AppModel) factory.create(AppModel.class)).application);
        assertTrue(factory.create(PlainModel.class) instanceof PlainModel);

        // With a null application the factory falls back to the extras: an empty extras object is
        // enough for plain models, while application models need ExtrasKey.APPLICATION set.
        AndroidViewModelFactory bare = new AndroidViewModelFactory(null);
        ViewModelExtras extras = new ViewModelExtras();
        assertTrue(bare.create(PlainModel.class, extras) instanceof PlainModel);
        extras.values.put(ExtrasKey.APPLICATION, app);
        assertSame(app, ((AppModel) bare.create(AppModel.class, extras)).application);
    }

    /**
     * Three failure paths, each with its own exception type, so callers can tell them apart.
     */
    @Test
    public void viewModelFactoryErrors() {
        AndroidViewModelFactory bare = new AndroidViewModelFactory(null);
        try {
            // A bare factory called without extras has nowhere to find an application and throws
            // UnsupportedOperationException even for a plain model.
            bare.create(PlainModel.class);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // Extras lacking the APPLICATION key cannot satisfy an application model, giving
            // IllegalArgumentException.
            bare.create(AppModel.class, new ViewModelExtras());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // An application model without a public (Application) constructor.
            new AndroidViewModelFactory(RuntimeEnvironment.getApplication()).create(ApplicationViewModel.class);
            fail();
        } catch (RuntimeException expected) {
            // Only the message prefix is checked; the rest of the message names the class and may
            // vary.
            assertTrue(expected.getMessage().startsWith("Cannot create an instance of "));
        }
    }

    @Test
    public void viewModelClearClosesTags() {
        PlainModel model = new PlainModel();
        // One-element array so the lambda can record that close ran.
        final boolean[] closed = {false};
        model.tags.put("c", (java.io.Closeable) () -> closed[0] = true);
        // clear both marks the model cleared and closes every Closeable held in its tags.
        model.clear();
        assertTrue(model.cleared);
        assertTrue(closed[0]);
    }

    @Test
    public void clickableSpanPerformsNodeAction() {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        // The view argument is passed as null and still accepted; the click is routed to the
        // wrapped node instead of the view.
        new AccessibilityClickableSpan(7, new NodeInfoWrapper(info, 0), 42).onClick(null);
        // Action 42 given to the span is performed on the node, and the span id 7 travels in the
        // action's Bundle under the clickable-span id key.
        assertEquals(Arrays.asList(42), shadowOf(info).getPerformedActions());
        assertEquals(7, shadowOf(info).getPerformedActionsWithArgs().get(0).second
                .getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }

    @Test
    public void nodeInfoApi33Calls() {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        // Each setter is paired with its getter, so these round-trips prove the values land on the
        // node itself.
        AccessibilityNodeInfoUtils.setUniqueId(info, "id-1");
        assertEquals("id-1", AccessibilityNodeInfoUtils.getUniqueId(info));
        AccessibilityNodeInfoUtils.setTextSelectable(info, true);
        assertTrue(AccessibilityNodeInfoUtils.isTextSelectable(info));
        CollectionItemWrapper item = AccessibilityNodeInfoUtils.buildCollectionItemInfo(true, 1, 2, 1, 1, false, "row", "col");
        assertEquals("row", AccessibilityNodeInfoUtils.getRowTitle2(item.info));
        assertEquals("col", AccessibilityNodeInfoUtils.getColumnTitle2(item.info));
        // The row index reads back as 2, matching the third argument passed to
        // buildCollectionItemInfo.
        assertEquals(2, item.info.getRowIndex());
    }

    @Test
    public void circleShapeAddsQuarterArc() {
        EdgePath path = new EdgePath();
        // With 10.0f as the last argument the arc's box reaches right 20, i.e. twice that value
        // across.
        new CircleShape().buildPath(path, 1.0f, 10.0f);
        ArcStep arc = (ArcStep) path.operations.get(0);
        assertEquals(20.0f, arc.right, 0.0f);
        assertEquals(180.0f, arc.startAngle, 0.0f);
        assertEquals(90.0f, arc.sweepAngle, 0.0f);
        assertEquals(1, path.shadowOperations.size());
        // The quarter arc from 180 sweeping 90 ends at 270; with the box spanning 0 to 20 that end
        // point lands at (10, 0), which the next asserts check.
        assertEquals(270.0f, path.endAngle, 0.0f);
        assertEquals(10.0f, path.endX, 0.001f);
        assertEquals(0.0f, path.endY, 0.001f);
        // A turn of more than 180 degrees adds no shadow; a quarter turn adds one.
        path.turnTo(0.0f);
        assertEquals(2, path.shadowOperations.size());
        path.turnTo(180.0f);
        assertEquals(3, path.shadowOperations.size());
        path.turnTo(90.0f);
        assertEquals(3, path.shadowOperations.size());
    }

    /**
     * The layout params point back at the holder, so code that only has the view can find its
     * holder and position; removed sets FLAG_REMOVED on top of any other flags.
     */
    private static ItemHolder holder(Context context, int position, boolean removed) {
        View view = new View(context);
        ItemHolder holder = new ItemHolder(view);
        holder.position = position;
        if (removed) {
            holder.flags |= ItemHolder.FLAG_REMOVED;
        }
        ItemLayoutParams params = new ItemLayoutParams(1, 1);
        params.holder = holder;
        view.setLayoutParams(params);
        return holder;
    }

    @Test
    public void layoutStateGivesNextView() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutState state = new LayoutState();
        ItemHolder three = holder(context, 3, false);
        ItemHolder five = holder(context, 5, false);
        ItemHolder seven = holder(context, 7, false);
        ItemHolder sixRemoved = holder(context, 6, true);
        // The scrap list is unordered and holds a removed holder at 6, so the lookup must search
        // by position and skip removed entries.
        state.scrapList = new ArrayList(Arrays.asList(three, sixRemoved, seven, five));
        state.currentPosition = 5;
        state.itemDirection = 1;
        // The holder exactly at 5 is returned and the position moves to the nearest remaining
        // scrap ahead in the item direction, 7; the removed 6 and the 3 behind are skipped.
        assertSame(five.itemView, state.getNextView(null));
        assertEquals(7, state.currentPosition);
        assertSame(seven.itemView, state.getNextView(null));
        // With no scrap left ahead, the position becomes -1 and the following call returns null.
        assertEquals(-1, state.currentPosition);
        assertNull(state.getNextView(null));

        // Without scrap, the recycler supplies the view and the position steps.
        state.scrapList = null;
        state.currentPosition = 2;
        final View fromRecycler = new View(context);
        // The lambda stands in for the recycler lookup by position; without scrap the position
        // simply steps by itemDirection, from 2 to 3.
        assertSame(fromRecycler, state.getNextView(position -> position == 2 ? fromRecycler : null));
        assertEquals(3, state.currentPosition);
    }

    @Test
    public void frameAnimationRunsForwardAndReversed() {
        AnimationDrawable drawable = new AnimationDrawable();
        drawable.addFrame(new ColorDrawable(Color.RED), 100);
        drawable.addFrame(new ColorDrawable(Color.GREEN), 200);
        drawable.addFrame(new ColorDrawable(Color.BLUE), 100);
        FrameAnimationController reversed = new FrameAnimationController(drawable, true, true);
        // Frame durations 100 + 200 + 100 give a 400 ms animator.
        assertEquals(400, reversed.animator.getDuration());
        assertTrue(reversed.isReversible());
        reversed.animator.setCurrentFraction(0.0f);
        // Reversed, fraction 0 maps to the last frame index, 2.
        assertEquals(2, reversed.animator.getAnimatedValue());
        reversed.start();
        assertTrue(reversed.animator.isStarted());
        reversed.stop();
        assertFalse(reversed.animator.isStarted());

        FrameAnimationController forward = new FrameAnimationController(drawable, false, false);
        assertFalse(forward.isReversible());
        // The interpolator turns elapsed-time fraction into frame-index fraction, so frames of
        // unequal length still get even value steps.
        FrameInterpolator interpolator = (FrameInterpolator) forward.animator.getInterpolator();
        // 150 ms of 400 is 50 ms into the 200 ms middle frame: 1/3 + 50/400.
        assertEquals(1.0f / 3 + 0.125f, interpolator.getInterpolation(150.0f / 400), 0.001f);
    }

    @Test
    public void weakRefRunnableRefreshesViews() {
        Context context = RuntimeEnvironment.getApplication();
        EditText editText = new EditText(context);
        editText.setText("hello");
        editText.setSelection(2, 4);
        // onInitialized resets the text and keeps the 2 to 4 selection the user had.
        new WeakRefRunnable(editText).onInitialized();
        assertEquals("hello", editText.getText().toString());
        assertEquals(2, editText.getSelectionStart());
        assertEquals(4, editText.getSelectionEnd());

        SwitchCompat switchCompat = new SwitchCompat(context);
        switchCompat.setTextOn("on");
        WeakRefRunnable switchRefresher = new WeakRefRunnable(switchCompat);
        // onFailed also refreshes the switch: its on-text survives and a layout pass is requested.
        switchRefresher.onFailed();
        assertEquals("on", switchCompat.getTextOn().toString());
        assertTrue(switchCompat.isLayoutRequested());
        // A collected view is ignored.
        switchRefresher.ref.clear();
        switchRefresher.onInitialized();
    }

    /**
     * A minimal worker, only needed to build the start lambda; its doWork result is never
     * observed.
     */
    static final class TestWorker extends CoroutineWorker {
        @Override
        public Object doWork(Continuation<Object> continuation) {
            return "x";
        }
    }

    @Test
    public void defaultForegroundInfoFailsTheFuture() throws Exception {
        // The future completes with the Job it wraps, so a failure in that Job surfaces from get.
        JobListenableFuture input = new JobListenableFuture(JobKt.Job(null));
        // The test runs the lambda in the input's job (nothing in the app runs it): its failure fails the job, so the future.
        BuildersKt.async(CoroutineScopeKt.CoroutineScope(input.job), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new WorkerStartLambda(input, new TestWorker()));
        try {
            // The timeout keeps the test from hanging if the job never finishes.
            input.future.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
            // The default foreground info path fails with the cause message Not implemented,
            // wrapped by the future in ExecutionException.
            assertEquals("Not implemented", expected.getCause().getMessage());
        }
    }

    private static AnimationJsonReader reader(String json) {
        return new AnimationJsonReader(new StringReader(json));
    }

    @Test
    public void shapeJsonParserReadsValues() {
        // Components are 0 to 1 in red, green, blue, alpha order and scaled to 255; 0.5 becomes
        // 127.
        assertEquals(Color.argb(255, 255, 127, 0), ShapeJsonParser.parseColor(reader("[1, 0.5, 0, 1]")));
        // An array point takes its first two values times the scale, (2, 3) times 1.5 giving (3,
        // 4.5); the third value 9 is skipped.
        PointF array = ShapeJsonParser.parsePoint(reader("[2, 3, 9]"), 1.5f);
        assertEquals(3.0f, array.x, 0.0f);
        assertEquals(4.5f, array.y, 0.0f);
        // In object form x may be an array whose first element is used, unknown keys such as z are
        // skipped whole, and y is a plain number.
        PointF object = ShapeJsonParser.parsePoint(reader("{\"x\": [4], \"z\": {\"a\": 1}, \"y\": 5}"), 1.0f);
        assertEquals(4.0f, object.x, 0.0f);
        assertEquals(5.0f, object.y, 0.0f);
        // Each inner array becomes one scaled point, so the second y is 4 times 2, which is 8; an
        // empty array gives an empty list.
        ArrayList points = ShapeJsonParser.parsePoints(reader("[[1, 2], [3, 4]]"), 2.0f);
        assertEquals(2, points.size());
        assertEquals(8.0f, ((PointF) points.get(1)).y, 0.0f);
        assertTrue(ShapeJsonParser.parsePoints(reader("[]"), 1.0f).isEmpty());
        assertEquals(7.5f, ShapeJsonParser.parseFloat(reader("7.5")), 0.0f);
        try {
            ShapeJsonParser.parsePoint(reader("\"a\""), 1.0f);
            fail();
        } catch (IllegalArgumentException expected) {
            // The message names the JSON token type that could not start a point.
            assertEquals("Unknown point starts with STRING", expected.getMessage());
        }
        try {
            ShapeJsonParser.parseFloat(reader("{}"));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unknown value for token of type BEGIN_OBJECT", expected.getMessage());
        }
    }

    /**
     * Exact bounds (true) measure the curve itself rather than just its control points.
     */
    private static android.graphics.RectF bounds(android.graphics.Path path) {
        android.graphics.RectF rect = new android.graphics.RectF();
        path.computeBounds(rect, true);
        return rect;
    }

    @Test
    public void curvedPathSegmentBuildsCubicOrLine() {
        // The out tangent is added to the start and the in tangent to the end, giving control
        // points at height 5 above a flat line, so the curve bulges downward.
        PathSegment cubic = new PathSegment(new Composition(), new PointF(0, 0), new PointF(10, 0), 0, 0, 0, 0, 0);
        cubic.outTangent = new PointF(2, 5);
        cubic.inTangent = new PointF(-2, 5);
        CurvedPathSegment curve = new CurvedPathSegment(null, cubic);
        assertNotNull(curve.path);
        // A loose tolerance is used because the exact bounds only approximate the control height.
        assertEquals(5.0f, bounds(curve.path).bottom, 0.5f);

        PathSegment straight = new PathSegment(null, new PointF(0, 0), new PointF(10, 0), 0, 0, 0, 0, 0);
        straight.outTangent = new PointF(0, 0);
        straight.inTangent = new PointF(0, 0);
        // Zero tangents yield a straight line lying on y 0; a null composition is accepted here.
        assertEquals(0.0f, bounds(new CurvedPathSegment(null, straight).path).bottom, 0.0f);

        PathSegment point = new PathSegment(null, new PointF(1, 1), new PointF(1, 1), 0, 0, 0, 0, 0);
        // Identical start and end points produce no path at all.
        assertNull(new CurvedPathSegment(null, point).path);
    }

    @Test
    public void fragmentAttachReportsHostActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        final List<Activity> attached = new ArrayList<>();
        // The consumer receives the host activity on each attach while the callback's activity
        // reference is alive.
        FragmentLifecycleCallback callback = new FragmentLifecycleCallback(attached::add, activity);
        callback.onFragmentAttached(new androidx.fragment.app.FragmentManager(), new FragmentRef(),
                activity);
        assertEquals(Arrays.asList(activity), attached);
        // Clearing the weak reference acts like the activity being collected; later attaches
        // report nothing.
        callback.activityRef.clear();
        callback.onFragmentAttached(new androidx.fragment.app.FragmentManager(), new FragmentRef(),
                activity);
        assertEquals(1, attached.size());
    }

    /**
     * Loads the receiver class by name and opens its declared (WeakHandlerCallback) constructor,
     * which is not reachable otherwise.
     */
    private static Object newReceiver(String className, WeakHandlerCallback callback) throws Exception {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(WeakHandlerCallback.class);
        constructor.setAccessible(true);
        return constructor.newInstance(callback);
    }

    private static Intent battery(int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void pulseReceiversNotifyChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> messages = new ArrayList<>();
        // Each delivered message is recorded as what:arg1:arg2 so the whole sequence can be
        // compared as strings.
        Handler.Callback target = msg -> messages.add(msg.what + ":" + msg.arg1 + ":" + msg.arg2);
        android.content.BroadcastReceiver power = (android.content.BroadcastReceiver) newReceiver(
                "com.yandex.pulse.PowerStateChangeDetector", new WeakHandlerCallback(Looper.getMainLooper(), target));
        // The first discharging status gives no message; USB charging then gives 0:2:0, AC
        // charging 0:2:1, the repeated AC and the unknown status nothing, and full 0:3:-1.
        power.onReceive(context, battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
        power.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        power.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        power.onReceive(context, battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        power.onReceive(context, battery(BatteryManager.BATTERY_STATUS_UNKNOWN, 0));
        power.onReceive(context, battery(BatteryManager.BATTERY_STATUS_FULL, 0));

        android.content.BroadcastReceiver network = (android.content.BroadcastReceiver) newReceiver(
                "com.yandex.pulse.metrics.NetworkChangeDetector", new WeakHandlerCallback(Looper.getMainLooper(), target));
        // A connectivity change intent produces the last message, 0:0:0.
        network.onReceive(context, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Messages go through the main looper, so idling it delivers them before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        // No message for the first discharging status, the repeated plug type or the unknown one.
        assertEquals(Arrays.asList("0:2:0", "0:2:1", "0:3:-1", "0:0:0"), messages);
    }

    @Test
    public void foregroundUpdaterMovesUnfinishedWorkToTheForeground() throws Exception {
        java.util.List<String> started = new java.util.ArrayList<>();
        // Only workSpecDao is overridden; its store answers true just for ids starting with 0.
        androidx.work.impl.WorkDatabase db = new androidx.work.impl.WorkDatabase() {
            @Override
            public WorkSpecStore workSpecDao() {
                return id -> id.startsWith("0");
            }
        };
        AssertionReporter executor = new AssertionReporter(java.util.concurrent.Executors.newSingleThreadExecutor());
        // The start callback records each id it is asked to move to the foreground.
        ForegroundUpdater updater = new ForegroundUpdater(db, (id, info) -> started.add(id), executor);
        java.util.UUID running = new java.util.UUID(0, 1);
        // UUID(0, 1) prints as all zeros ending in 1, so the store accepts it and its id is
        // started.
        updater.setForegroundAsync(null, running, new androidx.work.ForegroundInfo()).get(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(java.util.Arrays.asList(running.toString()), started);
        try {
            // UUID(-1, 1) prints starting with f digits, so the store rejects it and the future
            // fails with IllegalStateException.
            updater.setForegroundAsync(null, new java.util.UUID(-1, 1), null).get(5, java.util.concurrent.TimeUnit.SECONDS);
            fail();
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
