/*
 * Exercises view, span, text-watcher, tree-walk and visibility-tracking classes under Robolectric,
 * which supplies a working Android framework, main looper and application context on the JVM. Each
 * test builds its object directly, feeds it small fixed inputs and checks the resulting fields,
 * return values or callback lists. Visibility timing runs on the main looper and advances only
 * when the test calls idleFor. The application context is the one field the tests share.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Looper;
import android.text.SpannableString;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WiringViewsTest {
    /**
     * Application context from Robolectric; every test except the visibility one builds its views
     * and reads resources through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void separatorsFollowTheSeparatorSpec() {
        SeparatorLayout layout = new SeparatorLayout(ctx);
        // Both calls act on one shared layout with different flags and last argument, and the
        // asserts check the divider flags and the line-separator value that end up on that layout.
        new SeparatorLambda(new ContainerDiv(true, false, true), null, layout, null, null, 1).invoke(null);
        new SeparatorLambda(new ContainerDiv(false, true, false), null, layout, null, null, 0).invoke(null);
        assertEquals(5, layout.getShowDividers());
        assertEquals(2, layout.showLineSeparators);
    }

    /**
     * Minimal element for tab content: its base is itself, its height is the given spec, and it
     * carries no accessibility data.
     */
    private static DivElement div(SizeSpec height) {
        return new DivElement() {
            public DivElement getBase() { return this; }
            public SizeSpec getHeight() { return height; }
            public AccessibilityData getAccessibility() { return null; }
        };
    }

    @Test
    public void tabHeightIsFixedOrMeasuredPlusBottomPadding() {
        TabsContainerLayout tabsLayout = new TabsContainerLayout(ctx);
        // This bottom padding of 10 px is added to every tab height the measurer returns.
        tabsLayout.setPadding(0, 0, 0, 10);
        TabsAdapter adapter = new TabsAdapter(tabsLayout, type -> new FrameLayout(ctx), "tab", (group, tab) -> {
            ((ViewGroup) group).addView(new View(ctx), new FrameLayout.LayoutParams(10, 40));
            return null;
        });
        BasePager pager = new BasePager(ctx);
        pager.adapter = adapter;
        TabHeightMeasurer measurer = new TabHeightMeasurer(new TabPagerOwner(pager), 100, 500);
        // With no tabs data set yet, the measurer answers -1.
        assertEquals(-1, measurer.measureTabHeight(0));
        float density = ctx.getResources().getDisplayMetrics().density;
        List tabs = Arrays.asList(new TabItem(new TabContent(div(new FixedSizeSpec(20))), null, ctx.getResources().getDisplayMetrics()),
                new TabItem(new TabContent(div(new SizeSpec(null, null))), null, ctx.getResources().getDisplayMetrics()));
        adapter.tabsData = () -> tabs;
        // A fixed 20 dp tab is not measured: 20 scaled by density and rounded, plus the padding,
        // so 30 at density 1.
        assertEquals(Math.round(20 * density) + 10, measurer.measureTabHeight(0));
        // SizeSpec(null, null) falls back to measuring: the 40 px child plus 10 px padding gives
        // 50.
        assertEquals(50, measurer.measureTabHeight(1));
        // Only the measured tab built a tab view; the fixed-height tab was answered without one.
        assertEquals(1, adapter.tabViews.size());
    }

    @Test
    public void pagerMirrorsIndicesRightToLeft() {
        ReversibleViewPager pager = new ReversibleViewPager(ctx) { };
        pager.adapter = new PageAdapter() {
            public int getCount() { return 5; }
        };
        List<Integer> selected = new ArrayList<>();
        pager.addOnPageChangeListener(new PageChangeListener() {
            public void onPageScrollStateChanged(int i) { }
            public void onPageSelected(int i) { selected.add(i); }
        });
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        // Android resolves a view to right-to-left only when the application declares RTL support,
        // so the flag is set before the direction changes.
        ctx.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_SUPPORTS_RTL;
        pager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Measuring makes the view resolve its new layout direction; afterwards page 1 of 5 is
        // reported as 5 - 1 - 1 = 3.
        pager.measure(0, 0);
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
        // The listener saw only the two setCurrentItem calls, as 1 and 0, so the direction switch
        // fired no selection.
        assertEquals(Arrays.asList(1, 0), selected);
    }

    @Test
    public void fixedLineHeightScalesMetricsAndPadsFirstLine() {
        SpannableString text = new SpannableString("ab");
        FixedLineHeightSpan span = new FixedLineHeightSpan(4, 50, 25);
        text.setSpan(span, 0, 2, 0);
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        // Starting metrics: ascent to descent spans 25 px, top to bottom 33 px.
        fm.top = -25; fm.ascent = -20; fm.descent = 5; fm.bottom = 8;
        // The range 0 to 2 is the whole text, so this call handles the first and only line of the
        // span.
        span.chooseHeight(text, 0, 2, 0, 0, fm);
        assertEquals(10, fm.descent);
        assertEquals(-44, fm.ascent);
        assertEquals(-49, fm.top);
        // Ascent and top both moved up by 24 and descent and bottom down by 5, so top and bottom
        // keep their 5 px and 3 px margins outside ascent and descent.
        assertEquals(13, fm.bottom);
    }

    @Test
    public void typefacesFollowTabFontWeights() {
        SystemTypefaceProvider provider = new SystemTypefaceProvider();
        assertNull(provider.getNormal());
        assertNotNull(provider.getForStyle(700));
        TabItemView view = new TabItemView(ctx, provider);
        // The second argument picks the slot: 1 sets the active tab's typeface type and 0 the
        // inactive one's, as the asserts show.
        new TypefaceTypeSetter(view, 1).invoke(FontWeight.BOLD);
        new TypefaceTypeSetter(view, 0).invoke(FontWeight.LIGHT);
        assertEquals(DivTypefaceType.BOLD, view.activeTypefaceType);
        assertEquals(DivTypefaceType.LIGHT, view.inactiveTypefaceType);
        assertNotNull(view.getTypeface());
    }

    @Test
    public void touchGoesToCallbackAndGestureDetector() {
        List<Object> seen = new ArrayList<>();
        GestureDetector detector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(MotionEvent e) { return true; }
        });
        TouchCallback callback = (v, e) -> seen.add(e);
        // A down event at (1, 1) with zero down and event times.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        View view = new View(ctx);
        // With a gesture detector whose onDown returns true, the dispatcher reports the touch as
        // handled.
        assertTrue(new TouchDispatcher(callback, new RemoteClient(0, new GestureHolder(detector))).onTouch(view, down));
        assertFalse(new TouchDispatcher(callback, null).onTouch(view, down));
        // The callback received the event in both cases, including the one without a detector.
        assertEquals(2, seen.size());
    }

    @Test
    public void currencyMaskFormatsLimitsAndKeepsCursor() {
        List<Object> errors = new ArrayList<>();
        // US locale: a comma groups thousands and a dot separates the fraction.
        CurrencyTextWatcher w = new CurrencyTextWatcher(Locale.US, e -> errors.add(e));
        w.onTextChanged("1234", 4);
        assertEquals("1,234", w.currentText());
        // The cursor, at 4 after the typed digits, moves to 5 so it stays after them once the
        // comma is inserted.
        assertEquals(5, w.cursorPosition);
        w.onTextChanged("1,234,", 6);
        // A comma typed after the last group turns into the decimal point.
        assertEquals("1,234.", w.currentText());
        // A pasted run of fraction digits keeps its first ones.
        w.onTextChanged("1,234.567", 9);
        assertEquals("1,234.56", w.currentText());
        w.onTextChanged("1,234.5.6", 7);
        // A second decimal point is dropped and the digits around it kept, still two fraction
        // digits.
        assertEquals("1,234.56", w.currentText());
        w.setText("1234");
        w.onTextChanged("15,234", 2);
        assertEquals("15,234", w.currentText());
        // An edit that leaves the text well formed keeps it as typed, with the cursor still at 2.
        assertEquals(2, w.cursorPosition);
        w.onTextChanged("007", 3);
        // Leading zeros are stripped.
        assertEquals("7", w.currentText());
        w.setText("");
        assertEquals("", w.currentText());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void treeWalkYieldsRootThenChildrenWithFilterAndExhaustion() {
        Element a = new TextElement(new ElementProperties("a", null, null, null));
        Element b = new TextElement(new ElementProperties("b", null, null, null));
        Element root = new ChildrenElement(new ContainerProperties("r", null, null, null, Arrays.asList(a, b), null, false, false));
        List<Object> exhausted = new ArrayList<>();
        // The filter admits every element; the last callback records each element whose children
        // run out.
        TreeIterator it = new TreeIterator(new TreeNode(root, null), e -> true, e -> exhausted.add(e));
        assertSame(root, it.next().element);
        assertSame(a, it.next().element);
        assertSame(b, it.next().element);
        assertNull(it.next());
        // Only the container reaches the exhaustion callback, after its last child; leaf elements
        // do not.
        assertEquals(Arrays.asList(root), exhausted);
        // A filter that rejects the root yields nothing at all, not even the root.
        assertNull(new TreeIterator(new TreeNode(a, null), e -> false, null).next());
        TreeIterator unknown = new TreeIterator(new TreeNode(new Element() {
            public ElementProperties getProperties() { return null; }
        }, null), null, null);
        unknown.next();
        // An element of a type the iterator does not know is still yielded once as the root, and
        // the following step throws ValidationException.
        assertThrows(ValidationException.class, unknown::next);
    }

    /** A view visible for the action's duration sends its beacon once per log id; leaving before cancels. */
    @Test
    public void visibilityActionFiresOncePerLogIdAfterDuration() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DivConfig config = new DivConfig();
        config.stateProviders = new ArrayList<>();
        DivViewFacade card = new DivViewFacade(new DivContextWrapper(activity, config, null), null, 6);
        activity.setContentView(card);
        card.divData = new DivData("card", null);
        int[] beacons = {0};
        VisibilityTracker tracker = new VisibilityTracker(null, new DivStorageHelper(null, null, null,
                new BeaconSender(() -> { beacons[0]++; return null; }, true, false)));
        VisibilityAction action = new VisibilityAction(new JSONObject(
                "{\"log_id\":\"shown\",\"log_url\":\"http://log/\",\"visibility_duration\":500}"));
        View view = new View(activity);
        // Lays the view out at 100 by 100 px so it has a visible area.
        view.layout(0, 0, 100, 100);
        TriggerAction on = new TriggerAction(tracker, 0), off = new TriggerAction(tracker, 1);
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        on.invoke(card, null, view, null, action);
        looper.idleFor(Duration.ofMillis(300));
        off.invoke(card, null, view, null, action);
        looper.idleFor(Duration.ofMillis(500));
        // Shown for 300 ms, under the 500 ms duration, then hidden: the pending send was
        // cancelled, so nothing fired even after 500 ms more.
        assertEquals(0, beacons[0]);
        on.invoke(card, null, view, null, action);
        on.invoke(card, null, view, null, action);
        looper.idleFor(Duration.ofMillis(500));
        // Two shows in a row still give one beacon, so a repeated show does not schedule a second
        // send.
        assertEquals(1, beacons[0]);
        assertFalse(((WeakHashMap) tracker.viewActions).containsKey(view));
        // shown again: same log id, no second beacon; hidden view: nothing tracked
        off.invoke(card, null, view, null, action);
        on.invoke(card, null, view, null, action);
        looper.idleFor(Duration.ofMillis(500));
        off.invoke(card, null, view, null, action);
        view.setVisibility(View.INVISIBLE);
        on.invoke(card, null, view, null, action);
        // A view that is not visible leaves no pending token.
        assertTrue(tracker.tokens.isEmpty());
        // the card shows another log id when the delay ends: nothing dispatched
        view.setVisibility(View.VISIBLE);
        VisibilityAction unlimited = new VisibilityAction(new JSONObject("{\"log_id\":\"u\",\"log_url\":\"http://log/\",\"log_limit\":0}"));
        on.invoke(card, null, view, null, unlimited);
        card.divData = new DivData("other", null);
        looper.idleFor(Duration.ofMillis(900));
        // Still one beacon: the repeated show of log id shown sent nothing, and the second action
        // was dropped because the card's data changed before its delay ran out.
        assertEquals(1, beacons[0]);
    }
}
