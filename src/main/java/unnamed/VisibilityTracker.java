/*
 * Schedules visibility actions on the main looper. trackAll works out how much of a view is
 * showing and passes each action to track. track posts a delayed runnable when the view is visible
 * enough and cancels it when the view falls below the threshold. Pending dispatches are kept in
 * tokens, keyed by the card's log id joined to the action's log id; each value map also serves as
 * the handler token. The weak maps remember which view waits on which div and which actions, so
 * tracking does not keep views alive.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks which visibility actions of a component's views are pending; its storage helper
 * dispatches them.
 */
public final class VisibilityTracker {
    public final ContentBridge bridge;
    public final Object storageHelper;
    /**
     * The field is typed Object but is only ever a WeakHashMap from a view to the set of its
     * scheduled actions.
     */
    public final Object viewActions = new WeakHashMap();
    public final Object viewStates = new ViewStateMap();
    /** Runs the delayed dispatches, each posted with its id map as token. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The token of the pending (or fired, while still visible) dispatch of each id. */
    public final HashMap tokens = new HashMap();

    public VisibilityTracker(ContentBridge bridge, DivStorageHelper storageHelper) {
        this.bridge = bridge;
        this.storageHelper = storageHelper;
    }

    /**
     * Tracks the actions of a div's view at the share of it visible now (0 without a view); the
     * view waits with its div until its actions have fired.
     */
    public void trackAll(DivHostView divView, Element div, CardExpressionResolver resolver, View view, List actions) {
        if (actions.isEmpty()) {
            return;
        }
        int percent = 0;
        Rect rect = new Rect();
        // A view of zero size, a view that is not VISIBLE, or a view wholly off screen
        // (getGlobalVisibleRect returns false) leaves percent at 0.
        if (view != null && view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(rect)) {
            // Long arithmetic keeps 100 times width times height from overflowing an int; for
            // example, 150 by 100 visible out of a 200 by 100 view gives 1500000 / 20000 = 75.
            percent = (int) (100L * rect.width() * rect.height() / ((long) view.getWidth() * view.getHeight()));
        }
        // Only a real view is recorded; a null view still goes on to track, where it cancels any
        // pending dispatch.
        if (view != null) {
            ((ViewStateMap) viewStates).put(view, div);
        }
        for (Object action : actions) {
            track(divView, resolver, view, (VisibilityAction) action, percent);
        }
    }

    /**
     * A view visible at least the action's percentage schedules the action after its duration,
     * unless it is already tracked; a view gone (null) or less visible cancels the pending one.
     */
    public void track(DivHostView divView, CardExpressionResolver resolver, View view, VisibilityAction action, int percent) {
        DivViewFacade facade = (DivViewFacade) divView;
        // Example: card log id card1 and action log id show give card1#show, so the same action on
        // two cards is tracked separately.
        String id = facade.getLogId() + "#" + action.getLogId();
        Map token = (Map) tokens.get(id);
        boolean visible = view != null && percent >= action.getVisibilityPercentage();
        // An id that is already tracked is not rescheduled while the view stays visible, so the
        // duration counts from the first visible report.
        if (token != null) {
            if (!visible) {
                // The token is the ids map, so this removes exactly the runnable posted with it.
                // Every id in that map is then forgotten, so the next visible report schedules
                // again.
                handler.removeCallbacksAndMessages(token);
                tokens.keySet().removeAll(token.keySet());
            }
            return;
        }
        if (!visible) {
            return;
        }
        // Each schedule gets a fresh map, so every posting has its own token to remove it later.
        Map ids = new LinkedHashMap();
        ids.put(id, action);
        tokens.put(id, ids);
        // The action joins the view's set of pending actions, which is created on first use and
        // keeps insertion order.
        Set pending = (Set) ((WeakHashMap) viewActions).get(view);
        if (pending == null) {
            pending = new LinkedHashSet();
            ((WeakHashMap) viewActions).put(view, pending);
        }
        pending.add(action);
        ArrayList list = new ArrayList();
        list.add(action);
        // Example: with the default duration of 800 ms, the runnable fires 800 ms of uptime after
        // this report unless a later report cancels it.
        handler.postAtTime(new VisibilityActionRunnable(this, view, facade, facade.getLogId(), resolver, ids, list),
                ids, SystemClock.uptimeMillis() + action.getVisibilityDuration());
    }
}
