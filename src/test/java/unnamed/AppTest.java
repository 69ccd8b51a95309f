/*
 * Robolectric tests that drive the demo app and its helper classes through one scenario each and
 * check state through public fields. The first test follows an assertion report from the queue to
 * a dialog and back across pause and resume, then tries mute and crash. Another test uses
 * AssertionReporter's constructors as a serial executor, a cue timeline and a view-model provider.
 * The rest parse cards with templates, run the benchmark screen on a simulated clock, time a card
 * load step and a parse run, load a card image from a local HTTP server, and check the timings
 * sheet of the scenario screen. Many checks come right after idling the main looper, which runs
 * the work posted to it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.yandex.divkit.demo.DemoApplication;
import com.yandex.divkit.demo.benchmark.BenchmarkActivity;
import com.yandex.divkit.demo.div.GalleryFeedTestActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void assertionReportsQueueAsDialogsThenToastOnceMuted() {
        DemoApplication app = (DemoApplication) RuntimeEnvironment.getApplication();
        AssertionReporter reporter = app.assertionReporter;
        // The same error object is reported again later, so the mute check tests a repeat of a
        // report the user has already seen.
        AssertionError error = new AssertionError("boom");

        // Without a resumed screen the report waits in the queue.
        reporter.report(error);
        assertEquals(1, ((AssertionQueue) reporter.errorQueue).pending.size());

        // A resumed screen shows it with its three buttons, touches filtered when obscured.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button ignores touches while another window covers it.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getFilterTouchesWhenObscured());
        // The empty queue shows that the dialog took the report out of the queue rather than
        // leaving a copy behind.
        assertTrue(((AssertionQueue) reporter.errorQueue).pending.isEmpty());

        // Pausing hands the report back; resuming shows it again.
        screen.pause();
        assertEquals(1, ((AssertionQueue) reporter.errorQueue).pending.size());
        screen.resume();
        // Resuming shows a new dialog, so the reference is refreshed before its buttons are
        // clicked.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // Mute stores the frame key: the next report of it is a long toast with the stack frame.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reporter.report(error);
        // The toast text is the message, a newline, then the top stack frame. That frame is in
        // this class because the error was created here.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("boom\nunnamed.AppTest."));
        // A muted report is not queued either.
        assertTrue(((AssertionQueue) reporter.errorQueue).pending.isEmpty());

        // Crash rethrows the error from its button.
        reporter.report(new AssertionError("other"));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        try {
            // The negative button rethrows. The AssertionError escapes either performClick or the
            // idle, so reaching the next line means nothing was rethrown.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // IllegalStateException is not an AssertionError, so it gets past the catch and fails
            // the test.
            throw new IllegalStateException("not rethrown");
        } catch (AssertionError thrown) {
            assertEquals("other", thrown.getMessage());
        }
    }

    @Test
    public void otherRolesRunTasksInOrderAndFindCues() throws Exception {
        // Serial task executor: tasks run one after another on the service.
        AssertionReporter executor = new AssertionReporter(Executors.newFixedThreadPool(2));
        // StringBuffer methods are synchronized, so appends made on pool threads are seen by the
        // waiting test thread.
        StringBuffer order = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            int n = i;
            executor.post(() -> order.append(n));
        }
        // The sixth task only wakes the waiter. Because tasks run in order, it runs after all five
        // appends.
        executor.post(() -> { synchronized (order) { order.notify(); } });
        synchronized (order) {
            // The loop checks the length again, so a notify sent before the wait begins is not
            // fatal: wait(1000) times out and the check passes.
            while (order.length() < 5) {
                order.wait(1000);
            }
        }
        assertEquals("01234", order.toString());

        // Cue timeline: sorted event times, active cues, unpositioned cues stacked from the bottom.
        TextCue placed = new TextCueBuilder().build();
        TextCueBuilder lined = new TextCueBuilder();
        lined.line = 0.5f;
        TextCue positioned = lined.build();
        AssertionReporter cues = new AssertionReporter(new ArrayList(Arrays.asList(
                new CueEntry(placed, 0, 5), new CueEntry(positioned, 2, 3))));
        // The event times are the distinct starts and ends 0, 2, 3 and 5, so the size is 4 and
        // getTimeAt(2) is 3.
        assertEquals(4, cues.size());
        assertEquals(3, cues.getTimeAt(2));
        // Among times 0, 2, 3 and 5, index 1 (time 2) is the first time after 1. Nothing comes
        // after 6, which gives -1.
        assertEquals(1, cues.findIndex(1));
        assertEquals(-1, cues.findIndex(6));
        // At time 2 both cues are active, since placed spans 0 to 5 and positioned spans 2 to 3.
        // At time 4 only placed is active, and its line reads -1.
        assertEquals(2, cues.getCues(2).size());
        assertEquals(-1f, ((TextCue) cues.getCues(4).get(0)).line, 0f);

        // View-model provider: one model per class and key, replaced when the class differs.
        ViewModelRegistry store = new ViewModelRegistry();
        // The factory makes a new anonymous model on every call, so assertSame shows the second
        // get came from the store and not from the factory.
        ModelFactory factory = modelClass -> new ViewModelBase() { };
        AssertionReporter provider = new AssertionReporter(store, factory);
        ViewModelBase model = provider.getViewModel(ViewModelBase.class);
        assertSame(model, provider.getViewModel(ViewModelBase.class));
    }

    @Test
    public void cardsParseWithTheirTemplates() throws Exception {
        ArrayList<String> logged = new ArrayList<>();
        // The error callback only collects messages, so the test can count how many templates
        // failed.
        TemplateMap env = new TemplateMap(e -> logged.add(e.getMessage()));
        // A bad template is logged and skipped; a template may build on another.
        env.addTemplates(new JSONObject("{bad:1,row:{type:'container',orientation:'horizontal',"
                + "'$items':'cells'},cell:{type:'text','$id':'name'}}"));
        assertEquals(1, logged.size());
        // The card's div uses row as its type, with id r and two cells: one built from the cell
        // template with name a, and one plain image.
        DivData data = Preconditions.parseDiv(env, new JSONObject("{log_id:'c',states:[{state_id:0,"
                + "div:{type:'row',id:'r',cells:[{type:'cell',name:'a'},{type:'image'}]}}]}"));
        assertEquals("c", data.logId);
        ContainerProperties row = (ContainerProperties) data.root.getProperties();
        assertEquals("r", row.id);
        assertSame(ContainerOrientation.HORIZONTAL, row.orientation.evaluate(null));
        // Items keep their input order. The templated cell becomes a TextElement through the text
        // type of the cell template, and the image becomes an ImageElement.
        assertTrue(row.items.get(0) instanceof TextElement);
        assertEquals("a", ((Element) row.items.get(0)).getProperties().getId());
        assertTrue(row.items.get(1) instanceof ImageElement);
        try {
            // An unknown div type fails the whole parse with a JSONException that names it, unlike
            // a bad template, which is only logged and skipped.
            Preconditions.parseDiv(env, new JSONObject("{log_id:'c',states:[{state_id:0,div:{type:'nope'}}]}"));
            throw new IllegalStateException("parsed");
        } catch (JSONException e) {
            assertEquals("Unknown div type nope", e.getMessage());
        }
    }

    /**
     * Starts the benchmark screen on an asset path and runs 400 frames of 16 ms each, 6.4 seconds
     * of simulated time, with a 1 ms real sleep per frame.
     */
    private static BenchmarkActivity bench(String path) throws Exception {
        BenchmarkActivity screen = Robolectric.buildActivity(BenchmarkActivity.class,
                new Intent().putExtra("path", path)).setup().get();
        for (int t = 0; t < 400; t++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        return screen;
    }

    @Test
    public void benchmarkWarmsUpParsesListsAndTimesCards() throws Exception {
        // Only the loader is kept from the first run; it is reused below for its context, template
        // cache and cards map.
        CardsLoader loader = bench("div2/sample.json").loader;
        assertEquals("Finished", loader.getView().statusView.getText().toString());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) loader.getView().listView).getChildCount());
        // A bad asset fails the run; the handler shows why.
        CharSequence failed = bench("nope.json").loader.getView().statusView.getText();
        assertTrue(failed.toString(), failed.toString().startsWith("Failed: java.io."));

        // Per-card timings: a drawn card fills its slot of the four metrics, once.
        // The run's templates stay in the loader's cache for the next map.
        assertEquals("text", loader.getCache().findTemplate("title").type);
        JSONObject json = JsonRepository.read(loader.getContext(), "div2/sample.json");
        // A new TemplateMap over the default keys and the loader's cache parses the JSON again.
        // The adapter then creates and binds its first card without a RecyclerView.
        TemplateMap templates = new TemplateMap(TemplateKeys.DEFAULT, loader.getCache());
        templates.parse(json);
        CardsAdapter adapter = new CardsAdapter(loader.getContext());
        adapter.items = new DivPicaFacade(json).parseCards(templates);
        // The handler carries the loader whose cards map the recorder fills when the card is
        // drawn.
        adapter.listener = new OverscrollHandler(6, loader);
        ViewHost holder = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(holder, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the card sizes to its content before drawing.
        holder.itemView.measure(0, 0);
        // A 1x1 canvas is enough, because the test checks only the timing record that drawing
        // triggers, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        holder.itemView.draw(canvas);
        // The card fills four metric names, Div.View.Binding among them with a positive first
        // slot, and its recorder removes itself from the observers.
        assertEquals(4, loader.cards.size());
        assertTrue(((long[]) loader.cards.get("Div.View.Binding"))[0] > 0);
        assertTrue(holder.event.observers.isEmpty());
        // Without a click listener nothing is recorded, but the recorder still leaves.
        loader.cards.clear();
        holder.clickListener = null;
        holder.event.observers.add(new TimingRecorder(holder, 1, new BindingTiming(5)));
        holder.itemView.draw(canvas);
        assertTrue(loader.cards.isEmpty() && holder.event.observers.isEmpty());
    }

    @Test
    public void cardLoadStepTimesTemplatesAndParseRunFinishes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.TextView status = new android.widget.TextView(activity);
        // The loader is built by hand around a plain activity, a new RecyclerView and this status
        // view, so the test can read the status directly.
        CardsLoader loader = new CardsLoader(new DivContextWrapper(activity,
                ValueUtils.createBuilder(activity, DivDefaults.DEFAULT).build(), Helpers.getComponent(activity)),
                new ViewHolderHost(new androidx.recyclerview.widget.RecyclerView(activity), status));
        JSONObject json = JsonRepository.read(activity, "div2/sample.json");
        // The step returns the elapsed milliseconds with the map its templates went into.
        TimedValue step = (TimedValue) new CardLoadContinuation(loader, json, null).invoke(null, null);
        assertTrue(step.time >= 0);
        // The map stores raw JSON templates, so the type is read with optString.
        assertEquals("text", ((TemplateMap) step.value).templates.get("title").optString("type"));
        // The parse run times each JSON's templates under its scope, then finishes.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ParseCoroutineKt.parseCoroutine(loader, "Div.Parsing.Templates",
                        Arrays.asList(json), (kotlin.coroutines.Continuation) cont));
        assertEquals("Finished", status.getText().toString());
        // One JSON in the list gives one timing in the Div.Parsing.Templates array.
        assertEquals(1, ((long[]) loader.cards.get("Div.Parsing.Templates")).length);
    }

    @Test
    public void galleryFeedShowsAssetCardsAndCardImagesLoadThroughTheConfigLoader() throws Exception {
        GalleryFeedTestActivity gallery = Robolectric.buildActivity(GalleryFeedTestActivity.class).setup().get();
        android.view.ViewGroup items = (android.view.ViewGroup) ((android.widget.ScrollView) gallery.feed.getValue()).getChildAt(0);
        // There is one card per file in the div2 asset folder, and the first has log id sample.
        assertEquals(gallery.getAssets().list("div2").length, items.getChildCount());
        assertEquals("sample", ((DivViewFacade) items.getChildAt(0)).getLogId());

        // A card image served on 127.0.0.1 loads through the config's loader (kind 2: Picasso-style).
        Bitmap red = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which getAddress reads back.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/red.png";
            // commit writes synchronously, so the card JSON is stored under img in the div2
            // preferences before createView is asked for img.
            gallery.getSharedPreferences("div2", 0).edit().putString("img", "{log_id:'img',states:[{state_id:0,div:{type:'image',image_url:'" + url + "'}}]}").commit();
            DivViewFacade card = new LottieDivViewFactory(gallery).createView(gallery, "img", items, null);
            android.widget.ImageView image = (android.widget.ImageView) card.getChildAt(0);
            // Polls up to 500 times with 10 ms sleeps, about 5 seconds, idling the main looper
            // each time so the loaded bitmap can reach the view.
            for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Bitmap shown = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(android.graphics.Color.RED, shown.getPixel(1, 1));
        } finally {
            // The stop sits in finally, so the server shuts down even when a check fails.
            server.stop(0);
        }
        // With a null second argument, kind 2 gives PicassoImageLoader and kind 1 gives
        // GlideImageLoader.
        ImageLoaderWrapper loader = new ImageLoaderWrapper(new ImageProvider(gallery), null, 2);
        assertTrue(loader.loader instanceof PicassoImageLoader);
        assertTrue(new ImageLoaderWrapper(new ImageProvider(gallery), null, 1).loader instanceof GlideImageLoader);
    }

    @Test
    public void scenarioRecordsTimingsAndTheSheetListsThem() {
        com.yandex.divkit.demo.div.Div2ScenarioActivity scenario =
                Robolectric.buildActivity(com.yandex.divkit.demo.div.Div2ScenarioActivity.class).setup().get();
        // Comparing as a list makes the order of the keys part of the check, not just their
        // presence.
        assertEquals(Arrays.asList("Div.Parsing.Templates", "Div.Parsing.Data", "Div.Render.Total"),
                new ArrayList<>(scenario.timings.keySet()));
        // The screen opens its sheet once the card is rendered.
        RenderTimeBottomSheet sheet = (RenderTimeBottomSheet) scenario.getFragmentManager().findFragmentByTag("render_time");
        String text = ((android.widget.TextView) sheet.getView()
                .findViewById(com.yandex.divkit.demo.R.id.render_time_view)).getText().toString();
        assertTrue(text.startsWith("Rendering time:\n\n• Div.Render.Total: "));
        assertTrue(text.contains("• Div.Parsing.Data: ") && text.contains("• Div.Parsing.Templates: "));
    }
}
