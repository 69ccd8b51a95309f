/*
 * Checks small adapter classes that bridge DivKit pieces. BeaconSender sends a logged action's URL
 * with its referer to a local HTTP server, and BatchedUpdater folds recorded durations into one
 * main-thread publication. ContentBridge parses typed stored values and writes them to memory and
 * a SQLite table, pools views, dismisses by swipe and counts children, while DispatchRunnable runs
 * the job each of its constructors selects. Beacon work runs on a direct executor and profiler
 * output is posted to the main looper, so each assertion follows either the synchronous call or an
 * explicit looper idle.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.*;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WiringBridgeTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void beaconSenderSendsLogUrlWithReferer() throws Exception {
        List<String> hits = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Each hit records the request path and the Referer header, so one string checks both
            // the log URL and the referer taken from the action.
            hits.add(ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("Referer"));
            // A length of -1 sends the response with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Runnable::run executes the send on the calling thread, so the hit is recorded before
            // send returns.
            SendBeaconManager m = new SendBeaconManager(new BeaconHttpSender(new BeaconTransport(new OkHttpClient())), Runnable::run);
            CardExpressionResolver r = new CardExpressionResolver() {
                public Object evaluate(String raw) { return null; }
                public Object get(Expression e) { return null; }
                public SubscriptionHandle subscribe(Expression e, Callback c) { return null; }
            };
            // The first expression is the log URL and the second the referer.
            LoggedAction action = new LoggedAction(new ValueExpression(Uri.parse(base + "/log")), new ValueExpression(Uri.parse("http://card/")), null);
            new BeaconSender(() -> m, true, false).send(action, r);
            // Exactly one request arrived, with path /log and the card URL as referer.
            assertEquals(Arrays.asList("/log http://card/"), hits);
            // disabled, no log url, no manager: nothing sent
            new BeaconSender(() -> m, false, false).send(action, r);
            new BeaconSender(() -> m, true, false).send(new LoggedAction(null, null, null), r);
            new BeaconSender(() -> null, true, false).send(action, r);
            assertEquals(1, hits.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void poolProfilerPublishesBatchedDurationsOnMainThread() {
        List<Map<String, Object>> published = new ArrayList<>();
        BatchedUpdater updater = new BatchedUpdater(published::add);
        updater.recordDuration(10);
        updater.recordDuration(30);
        // Idling the main looper runs the one scheduled flush, which publishes both recorded
        // durations together.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, published.size());
        assertEquals(2, published.get(0).get("current count"));
        // Samples of 10 and 30 give a count of 2 and an average of (10 + 30) / 2 = 20.
        assertEquals(20L, published.get(0).get("current avg"));
        // The flag is back to false once the flush has run.
        assertFalse(updater.flushTask.flag);
        // nothing counted: nothing published; a per-key count alone publishes
        updater.flushTask.run();
        assertEquals(1, published.size());
        Counter text = new Counter();
        text.count = 1;
        text.sum = 5;
        // A per-key counter alone, with count 1 and sum 5, yields a publication whose text avg is
        // 5 / 1 = 5.
        updater.mutex.perKey.put("text", text);
        updater.flushTask.run();
        assertEquals(5L, published.get(1).get("text avg"));
    }

    @Test
    public void storedValuesParseAndStore() throws Exception {
        String[] raw = {"s", "7", "true", "1.5", "#112233", "https://a.b/c"};
        Object[] expected = {"s", 7L, true, 1.5, "#FF112233", "https://a.b/c"};
        for (int i = 0; i < 6; i++) {
            // The second argument selects the value type, and position i + 1 pairs each raw string
            // with the type that yields its expected object.
            StoredValue v = ContentBridge.parseValue(new JSONObject().put("value", raw[i]), i + 1, "n");
            // Color values are compared through their string form, which adds the opaque alpha
            // byte: #112233 becomes #FF112233.
            assertEquals(expected[i], v instanceof StoredColorValue ? v.getValue().toString() : v.getValue());
        }
        // Type 6 rejects a string that is not a URL.
        assertThrows(IllegalArgumentException.class, () -> ContentBridge.parseValue(new JSONObject().put("value", "x"), 6, "n"));
        // A JSON object with no value field raises NoDataException.
        assertThrows(NoDataException.class, () -> ContentBridge.parseValue(new JSONObject(), 7, "n"));

        StoreDatabase db = new StoreDatabase(ctx, "values.db");
        ValueStore store = new ValueStore(new ContentBridge(db));
        // Values reach the Session's ValueStore, which is backed by the same database db.
        ContentBridge values = new ContentBridge((ExtendedCallback) () -> new Session(null, store));
        List<Throwable> errors = new ArrayList<>();
        long before = System.currentTimeMillis();
        // The lifetime is in seconds: 60 yields an expiration_time at least 60000 ms after before.
        assertTrue(values.storeValue(new StoredColorValue("c", 0xFF112233), 60, errors::add));
        // Both in memory and in the raw_json table, the key is the name prefixed with
        // stored_value_.
        assertTrue(store.entries.containsKey("stored_value_c"));
        Cursor c = db.getReadableDatabase().rawQuery("SELECT raw_json_data FROM raw_json WHERE raw_json_id = ?", new String[]{"stored_value_c"});
        assertTrue(c.moveToFirst());
        JSONObject json = new JSONObject(c.getString(0));
        assertEquals("color", json.getString("type"));
        assertEquals("#FF112233", json.getString("value"));
        assertTrue(json.getLong("expiration_time") >= before + 60000);
        c.close();
        // a failing write reports its error; memory still holds the value
        db.getWritableDatabase().execSQL("DROP TABLE raw_json");
        assertFalse(values.storeValue(new LongValue("i", 3), 60, errors::add));
        assertEquals(1, errors.size());
        // The memory write still happens when the database write fails.
        assertTrue(store.entries.containsKey("stored_value_i"));
    }

    @Test
    public void viewPoolAndSwipeDismiss() {
        ContentBridge pool = new ContentBridge(5);
        pool.putEntry("text", () -> new TextView(ctx), 3);
        // Two takes from the same tag return different TextView instances.
        assertNotSame(pool.getView("text"), pool.getView("text"));
        // A tag that was never registered throws NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> pool.getView("image"));

        View swiped = new View(ctx);
        swiped.layout(0, 0, 100, 10);
        // Dismissing slides the view out by its own width: laid out at 0–100, its left edge ends
        // at 100.
        assertTrue(new ContentBridge(new SwipeDismissBehavior()).dismissView(swiped));
        assertEquals(100, swiped.getLeft());

        android.widget.FrameLayout list = new android.widget.FrameLayout(ctx);
        list.addView(new View(ctx));
        assertEquals(1, new ContentBridge(new LayoutController(list)).getChildCount());
    }

    @Test
    public void dispatchRunnableJobs() {
        // swipe-dismiss settling calls onDismiss when dismissing
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        List<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        View view = new View(ctx);
        // With the flag false, settling does not call onDismiss; with true, the listener gets the
        // view once.
        new DispatchRunnable(behavior, view, false).run();
        new DispatchRunnable(behavior, view, true).run();
        assertEquals(Arrays.asList(view), dismissed);

        // a changed item's payload reaches the list listener
        List<Object> changes = new ArrayList<>();
        DiffCallback listener = new DiffCallback() {
            public Object getChangePayload(int o, int n) { return "payload"; }
            public void onInserted(int p, int c) { }
            public void onRemoved(int p, int c) { }
            public void onMoved(int f, int t) { }
            public void onChanged(int p, int c, Object o) { changes.add(p + ":" + o); }
        };
        ListDiffer differ = new ListDiffer(listener);
        // The completion carries generation 1, matching the differ's latest scheduled generation,
        // so its result is applied.
        differ.maxScheduledGeneration = 1;
        // The diagonals mark one matched item at position 0, followed by an empty diagonal; the
        // matched item's payload comes from getChangePayload.
        DiffOutcome outcome = new DiffOutcome(listener, Arrays.asList(new DiffDiagonal(0, 0, 1), new DiffDiagonal(1, 1, 0)), new int[]{2}, new int[]{2});
        new DispatchRunnable(new DiffCompletion(differ, 1, Arrays.asList("b"), () -> { }), 4, outcome).run();
        // onChanged for position 0 carries the payload, giving 0:payload.
        assertEquals(Arrays.asList("0:payload"), changes);

        // the serial executor runs a task, then hands on the next
        List<String> ran = new ArrayList<>();
        TaskTracker tracker = new TaskTracker(Runnable::run);
        // A second task is queued before the first runs, so the executor has something to hand on
        // to.
        tracker.tasks.add((Runnable) () -> ran.add("next"));
        new DispatchRunnable((Runnable) () -> ran.add("first"), 18, tracker).run();
        assertEquals(Arrays.asList("first", "next"), ran);

        // overlapping slider ticks are reported once
        SliderView slider = new SliderView(ctx);
        ShapeDrawable tick = new ShapeDrawable();
        tick.setIntrinsicWidth(10);
        slider.activeTickMarkDrawable = tick;
        SliderHost host = new SliderHost();
        host.issueLog = new IssueCollector();
        // The slider's active tick is 10 pixels wide; running the same check twice logs the
        // overlap only once.
        new DispatchRunnable(host, 11, slider).run();
        new DispatchRunnable(host, 11, slider).run();
        assertEquals(1, host.issueLog.entries.size());
    }
}
