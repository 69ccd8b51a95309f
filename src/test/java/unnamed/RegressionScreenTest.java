/*
 * Launches the regression screen under Robolectric with a stored case passed as the "json" intent
 * extra. It then runs the main looper's posted work and checks three things: the case's properties
 * object reaches the activity, the container holds exactly one rendered card, and that card
 * carries the case's log id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yandex.divkit.regression.RegressionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegressionScreenTest {
    /** The stored case's properties reach the screen and its card is shown through CardsViewModel. */
    @Test
    public void showsTheStoredCase() throws Exception {
        // The case has no double quotes, so it needs no escaping here; the asserts below expect
        // properties.run to be 7 and card.log_id to be reg.
        String json = "{properties:{run:7},card:{log_id:'reg',states:[{state_id:0,div:{type:'text',text:'hi'}}]}}";
        RegressionActivity screen = Robolectric.buildActivity(RegressionActivity.class,
                new Intent().putExtra("json", json)).setup().get();
        // Idling runs everything the activity posted to the main looper, so the container is
        // inspected only after that work is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ((JSONObject) screen.getProperties()).getInt("run"));
        // The card view is the container's first child, and its log id comes from card.log_id in
        // the case.
        DivViewFacade view = (DivViewFacade) screen.getContainer().getChildAt(0);
        assertEquals("reg", view.getLogId());
        assertEquals(1, screen.getContainer().getChildCount());
    }
}
