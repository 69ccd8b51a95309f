/*
 * Checks that Div2Activity turns stored cards into DivViewFacade views in three cases: the default
 * asset card, a stored entry without a "card" wrapper created through LottieDivViewFactory, and a
 * missing asset path, which shows an error toast instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import com.yandex.divkit.demo.div.Div2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Pending (move into AppTest): runs once DivContextWrapper/DivViewFacade and the component graph compile.
@RunWith(RobolectricTestRunner.class)
public class LottieFactoryTest {
    @Test
    public void storedCardsBecomeDivViews() {
        // Div2Activity stores the asset card (templates + card) and shows it through the factory.
        Div2Activity screen = Robolectric.buildActivity(Div2Activity.class).setup().get();
        FrameLayout container = (FrameLayout) screen.findViewById(android.R.id.content);
        // The view sits under the content frame's first child, and its own first child holds the
        // two items of the sample card.
        DivViewFacade view = (DivViewFacade) ((FrameLayout) container.getChildAt(0)).getChildAt(0);
        assertEquals("div2", view.dataTag.id);
        assertEquals("sample", view.getLogId());
        assertEquals(2, ((android.view.ViewGroup) view.getChildAt(0)).getChildCount());

        // A card without "card" is parsed whole.
        screen.store.put(new KeyValueEntry("bare", "{log_id:'bare',states:[{state_id:0,div:{type:'text'}}]}"));
        // The factory looks the card up in the activity's store by the key "bare".
        DivViewFacade bare = new LottieDivViewFactory(screen).createView(screen, "bare", container, null);
        assertEquals("bare", bare.getLogId());

        // A bad asset path shows the error toast.
        Robolectric.buildActivity(Div2Activity.class, new Intent().putExtra("path", "div2/missing.json")).setup();
        assertEquals("Error when loading div2/missing.json :'(", ShadowToast.getTextOfLatestToast());
    }
}
