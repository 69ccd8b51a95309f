/*
 * Renders one card with nested parts in the demo activity and checks each part's resulting view:
 * separators, a horizontal row, styled text, tabs, a pager with its indicator, and a switchable
 * state. The checks walk down from the activity content, through the card facade, to the root
 * separator layout, and rely on the order of the root's items. A second test checks that a JSON
 * field of the wrong type becomes a parsing error rather than a cast failure, using a collector to
 * count recorded errors.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenderCardTest {
    /**
     * Builds a text div fragment with single quotes; the card string swaps them all for double
     * quotes at the end, so the text itself must not contain a quote.
     */
    private static String t(String text) {
        return "{'type':'text','text':'" + text + "'}";
    }

    @Test
    public void cardShowsEachPartThroughItsRenderPart() throws Exception {
        // The root container draws a red separator 2 dp high, shown at the start, between eight
        // items: row, separator, After, Styled, tabs, pager, indicator and state. The child
        // indexes 0 to 7 used below follow this order.
        String card = ("{'log_id':'c','states':[{'state_id':0,'div':{'type':'container','separator':{'show_at_start':true,"
                + "'style':{'color':'#FF0000','shape':{'item_height':{'value':2}}}},'items':["
                + "{'type':'container','orientation':'horizontal','items':[" + t("One") + "," + t("Two") + "," + t("Three") + "]},"
                + "{'type':'separator'}," + t("After") + ","
                + "{'type':'text','text':'Styled','line_height':40,'font_weight':'bold','text_color':'#0000FF','doubletap_actions':[]},"
                + "{'type':'tabs','items':[{'title':'A','div':" + t("TA") + "},{'title':'B','div':" + t("TB") + "}]},"
                + "{'type':'pager','id':'p','items':[" + t("P1") + "," + t("P2") + "]},"
                + "{'type':'indicator','pager_id':'p'},"
                + "{'type':'state','default_state_id':'two','states':[{'state_id':'one','div':" + t("S1") + "},{'state_id':'two','div':" + t("S2") + "}]}]}}]}")
                .replace('\'', '"');
        Activity screen = Robolectric.buildActivity(com.yandex.divkit.demo.div.Div2Activity.class,
                new Intent().putExtra("json", card)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        DivViewFacade facade = (DivViewFacade) container.getChildAt(0);
        SeparatorLayout root = (SeparatorLayout) facade.getChildAt(0);
        // In LinearLayout's divider flags, 3 is beginning (1) plus middle (2), which matches
        // show_at_start plus the dividers between items.
        assertEquals(3, root.getShowDividers());
        // Dividing the drawable's pixel height by the display density recovers the item_height of
        // 2 dp.
        assertEquals(2, root.getDividerDrawable().getIntrinsicHeight() / (int) screen.getResources().getDisplayMetrics().density);
        ViewGroup row = (ViewGroup) root.getChildAt(0);
        // The horizontal row places its three texts side by side, so a later child starts further
        // right.
        assertTrue(row.getChildAt(0).getWidth() > 0 && row.getChildAt(2).getLeft() > row.getChildAt(1).getLeft());
        // The separator item itself measures zero high, while the text after it gets a real
        // height.
        assertEquals(0, root.getChildAt(1).getHeight());
        assertTrue(root.getChildAt(2).getHeight() > 0);

        TextView styled = (TextView) root.getChildAt(3);
        // line_height 40 shows up as exactly one FixedLineHeightSpan over the six characters of
        // Styled.
        assertEquals(1, ((Spanned) styled.getText()).getSpans(0, 6, FixedLineHeightSpan.class).length);
        // Bold is checked by comparing with the style of a default typeface created at weight 700.
        assertEquals(android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, 700, false).getStyle(), styled.getTypeface().getStyle());
        // The colour #0000FF becomes opaque blue, 0xFF0000FF.
        assertEquals(0xFF0000FF, styled.getCurrentTextColor());
        // Having doubletap_actions, even an empty list, is enough to install a TouchDispatcher as
        // the touch listener.
        assertTrue(shadowOf(styled).getOnTouchListener() instanceof TouchDispatcher);

        ViewGroup tabs = (ViewGroup) root.getChildAt(4);
        ViewGroup tabPager = (ViewGroup) tabs.getChildAt(1);
        // The tab pager takes its height from the selected first page, while the second page is
        // GONE.
        assertEquals(tabPager.getChildAt(0).getHeight(), tabPager.getHeight());
        assertEquals(View.GONE, tabPager.getChildAt(1).getVisibility());
        ReversibleViewPager pager = (ReversibleViewPager) root.getChildAt(5);
        assertEquals(View.GONE, pager.getChildAt(1).getVisibility());
        PagerIndicatorView indicator = (PagerIndicatorView) root.getChildAt(6);
        // The indicator finds the pager through pager_id p and keeps the same instance.
        assertSame(pager, indicator.pager);
        assertTrue(indicator.getHeight() > 0 && indicator.style != null);

        ViewGroup state = (ViewGroup) root.getChildAt(7);
        // default_state_id two selects S2 at first.
        assertEquals("S2", ((TextView) state.getChildAt(0)).getText().toString());
        // Switching the state runs the transition over the activity's container.
        Element element = (Element) ((ContainerProperties) facade.divData.root.getProperties()).items.get(7);
        // The state item is index 7 of the root container's items; showState gets its view,
        // element, the target state id one, and the facade.
        facade.divContext.div2Component.getComponentBinder().showState((android.widget.FrameLayout) state, (ContainerElement) element, "one", facade);
        assertEquals("S1", ((TextView) state.getChildAt(0)).getText().toString());
        // TransitionManager keeps the containers with a pending transition in its private static
        // list sPendingTransitions, which reflection reads here.
        Field pending = android.transition.TransitionManager.class.getDeclaredField("sPendingTransitions");
        pending.setAccessible(true);
        assertTrue(((List<?>) pending.get(null)).contains(container));
    }

    @Test
    public void wrongTypeValueIsParseErrorNotClassCast() throws Exception {
        // Errors comes from TemplatesTest and collects the errors logged through ParsedCards.
        TemplatesTest.Errors errors = new TemplatesTest.Errors();
        ParsedCards env = new ParsedCards(errors);
        // n is a number where a string is expected, and height_variable_name inside v is a number
        // too.
        JSONObject json = new JSONObject("{\"n\":1,\"v\":{\"height_variable_name\":2}}");
        try {
            // A wrong-typed string field throws ParsingException rather than ClassCastException.
            FieldParser.STRING_VALUE.invoke("n", json, env);
            fail();
        } catch (ParsingException expected) {
        }
        // The transition parser returns null instead of throwing, and after both calls the
        // collector holds exactly one error.
        assertNull(FieldParser.TRANSITION.invoke("v", json, env));
        assertEquals(1, errors.errors.size());
    }
}
