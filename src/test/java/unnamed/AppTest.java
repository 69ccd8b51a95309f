package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.yandex.divkit.demo.DemoApplication;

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
        AssertionError error = new AssertionError("boom");

        // Without a resumed screen the report waits in the queue.
        reporter.report(error);
        assertEquals(1, ((AssertionQueue) reporter.errorQueue).pending.size());

        // A resumed screen shows it with its three buttons, touches filtered when obscured.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getFilterTouchesWhenObscured());
        assertTrue(((AssertionQueue) reporter.errorQueue).pending.isEmpty());

        // Pausing hands the report back; resuming shows it again.
        screen.pause();
        assertEquals(1, ((AssertionQueue) reporter.errorQueue).pending.size());
        screen.resume();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // Mute stores the frame key: the next report of it is a long toast with the stack frame.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reporter.report(error);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("boom\nunnamed.AppTest."));
        assertTrue(((AssertionQueue) reporter.errorQueue).pending.isEmpty());

        // Crash rethrows the error from its button.
        reporter.report(new AssertionError("other"));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        try {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            throw new IllegalStateException("not rethrown");
        } catch (AssertionError thrown) {
            assertEquals("other", thrown.getMessage());
        }
    }

    @Test
    public void otherRolesRunTasksInOrderAndFindCues() throws Exception {
        // Serial task executor: tasks run one after another on the service.
        AssertionReporter executor = new AssertionReporter(Executors.newFixedThreadPool(2));
        StringBuffer order = new StringBuffer();
        for (int i = 0; i < 5; i++) {
            int n = i;
            executor.post(() -> order.append(n));
        }
        executor.post(() -> { synchronized (order) { order.notify(); } });
        synchronized (order) {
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
        assertEquals(4, cues.size());
        assertEquals(3, cues.getTimeAt(2));
        assertEquals(1, cues.findIndex(1));
        assertEquals(-1, cues.findIndex(6));
        assertEquals(2, cues.getCues(2).size());
        assertEquals(-1f, ((TextCue) cues.getCues(4).get(0)).line, 0f);

        // View-model provider: one model per class and key, replaced when the class differs.
        ViewModelRegistry store = new ViewModelRegistry();
        ModelFactory factory = modelClass -> new ViewModelBase() { };
        AssertionReporter provider = new AssertionReporter(store, factory);
        ViewModelBase model = provider.getViewModel(ViewModelBase.class);
        assertSame(model, provider.getViewModel(ViewModelBase.class));
    }

    @Test
    public void cardsParseWithTheirTemplates() throws Exception {
        ArrayList<String> logged = new ArrayList<>();
        TemplateMap env = new TemplateMap(e -> logged.add(e.getMessage()));
        // A bad template is logged and skipped; a template may build on another.
        env.addTemplates(new JSONObject("{bad:1,row:{type:'container',orientation:'horizontal',"
                + "'$items':'cells'},cell:{type:'text','$id':'name'}}"));
        assertEquals(1, logged.size());
        DivData data = Preconditions.parseDiv(env, new JSONObject("{log_id:'c',states:[{state_id:0,"
                + "div:{type:'row',id:'r',cells:[{type:'cell',name:'a'},{type:'image'}]}}]}"));
        assertEquals("c", data.logId);
        ContainerProperties row = (ContainerProperties) data.root.getProperties();
        assertEquals("r", row.id);
        assertSame(ContainerOrientation.HORIZONTAL, row.orientation.evaluate(null));
        assertTrue(row.items.get(0) instanceof TextElement);
        assertEquals("a", ((Element) row.items.get(0)).getProperties().getId());
        assertTrue(row.items.get(1) instanceof ImageElement);
        try {
            Preconditions.parseDiv(env, new JSONObject("{log_id:'c',states:[{state_id:0,div:{type:'nope'}}]}"));
            throw new IllegalStateException("parsed");
        } catch (JSONException e) {
            assertEquals("Unknown div type nope", e.getMessage());
        }
    }
}
