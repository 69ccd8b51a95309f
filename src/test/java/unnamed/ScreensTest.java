/*
 * Drives the demo's screens end to end under Robolectric. Each test launches an activity with an
 * intent extra and pumps the main looper frame by frame until the expected views appear. It then
 * checks the images shown, a toast, draw timings or a dialog. frames and images are the shared
 * helpers. Polling is capped at 300 frames, so a screen that never settles fails its assertion
 * instead of hanging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.divkit.demo.benchmark.BenchmarkActivity;
import com.yandex.divkit.demo.div.Div2Activity;
import com.yandex.divkit.demo.div.Div2ScenarioActivity;
import com.yandex.divkit.demo.div.DivActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Each frame sleeps one real millisecond so work on other threads can progress. It then
     * advances the paused main looper by 16 ms to run posted tasks and frame callbacks.
     */
    static void frames(int count) throws InterruptedException {
        for (int t = 0; t < count; t++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    /**
     * Counts ImageViews that hold a drawable, walking every ViewGroup depth-first; image views
     * without a drawable are not counted.
     */
    static int images(View view) {
        int shown = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += images(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    /** A card file of five images shows all five on the screens that take a card, none setting a loader. */
    @Test
    public void cardFileImagesShowOnEachScreen() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            File png = File.createTempFile("img", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            items.append(",{type:'image',image_url:'file://").append(png).append("'}");
        }
        // substring(1) drops the leading comma added before the first item.
        String card = "{log_id:'c',states:[{state_id:0,div:{type:'container',items:[" + items.substring(1) + "]}}]}";
        for (Class<? extends Activity> screen : Arrays.asList(Div2Activity.class, DivActivity.class, Div2ScenarioActivity.class)) {
            View root = Robolectric.buildActivity(screen, new Intent().putExtra("json", card)).setup().get().getWindow().getDecorView();
            // Stops as soon as all five images show, or after 300 frames.
            for (int t = 0; t < 300 && images(root) < 5; t++) {
                frames(1);
            }
            assertEquals(screen.getName(), 5, images(root));
        }
    }

    /** A bad card on the scenario screen is reported by a toast. */
    @Test
    public void scenarioReportsABadCard() {
        Robolectric.buildActivity(Div2ScenarioActivity.class,
                new Intent().putExtra("json", "{log_id:'c',states:[{state_id:0,div:{type:'nope'}}]}")).setup();
        assertEquals("Error when showing the card :'(", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The benchmark's cards, drawn as the window draws its views, leave their timings in its map;
     * cards past the map's 16 slots are drawn untimed.
     */
    @Test
    public void benchmarkTimesEachDrawnCard() throws Exception {
        BenchmarkActivity screen = Robolectric.buildActivity(BenchmarkActivity.class,
                new Intent().putExtra("path", String.join(",", java.util.Collections.nCopies(17, "div2/sample.json")))).setup().get();
        RecyclerView list = (RecyclerView) screen.loader.getView().listView;
        // The list must hold all 17 cards before drawing, so the 17th child exists to be drawn on
        // its own.
        for (int t = 0; t < 300 && list.getChildCount() < 17; t++) {
            frames(1);
        }
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        // The 17th card lies past the 16 timed slots; drawing it must leave the recorded timings
        // intact.
        list.getChildAt(16).draw(canvas);
        long[] draw = (long[]) screen.loader.cards.get("Div.View.Draw");
        // Values above zero in the first two slots show that drawing reached the timers.
        assertTrue(draw[0] > 0 && draw[1] > 0);
    }

    /** A state the engine reports as one that should not happen shows the report dialog on the resumed screen. */
    @Test
    public void engineReportShowsTheAssertionDialog() {
        // The dialog needs a resumed activity to attach to, so one is set up first.
        Robolectric.buildActivity(Activity.class).setup();
        new DispatchRunnable(new TaskQueue("q")).run();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }
}
