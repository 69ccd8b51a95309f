/*
 * Runnable that, for one view, removes dispatched visibility actions from the tracker's per-view
 * set and then posts the visible actions for dispatch. Once the view's set is empty, the tracker's
 * viewActions and viewStates entries for that view are dropped.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class VisibilityActionRunnable implements Runnable {
    public final VisibilityTracker owner;

    public final View view;

    public final DivViewFacade divView;

    public final String logId;

    public final CardExpressionResolver resolver;

    public final Map visibleActions;

    public final List actions;

    @Override
    public final void run() {
        ArrayList logSinks = LogBuffer.logEntries;
        if (CommonUtils.isLoggable(3)) {
            LogBuffer.log(4, "DivVisibilityActionTracker",
                    "dispatchActions: id=".concat(kotlin.collections.CollectionsKt.joinToString(visibleActions.keySet(), ", ", "", "", -1, "...", null)));
        }
        // If no set is tracked for the view, the cleanup is skipped and dispatch still proceeds.
        final Set set = (Set) ((WeakHashMap) owner.viewActions).get(view);

        if (set != null) {
            final ArrayList filtered = new ArrayList<>();
            // Only the VisibilityAction entries of actions are removed; entries of other types are
            // ignored.
            for (final Object action : (Iterable) actions) {
                if (action instanceof VisibilityAction) {
                    filtered.add(action);
                }
            }
            for (final Object v : filtered) {
                set.remove(v);
            }

            // An emptied set removes the view from both maps, so the tracker holds nothing more
            // for it.
            if (set.isEmpty()) {
                ((WeakHashMap) owner.viewActions).remove(view);
                ((ViewStateMap) owner.viewStates).remove(view);
            }
        }

        // Dispatch happens only if divView still has the logId captured at construction; otherwise
        // the actions are dropped.
        if (CommonUtils.areEqual(divView.getLogId(), logId)) {
            // The map values are copied into an array now, so later changes to visibleActions do
            // not affect the posted DispatchTask.
            final VisibleAction[] actions = (VisibleAction[]) visibleActions.values().toArray(new VisibleAction[0]);
            final DivStorageHelper storageHelper = (DivStorageHelper) owner.storageHelper;
            final CardExpressionResolver context = resolver;
            final View targetView = view;
            final DivViewFacade facade = divView;

            facade.post(new DispatchTask(actions, storageHelper, facade, context, targetView));
        }
    }

    public VisibilityActionRunnable(VisibilityTracker owner, View view, DivViewFacade divView, String logId, CardExpressionResolver resolver, Map visibleActions, ArrayList actions) {
        super();
        this.owner = owner;
        this.view = view;
        this.divView = divView;
        this.logId = logId;
        this.resolver = resolver;
        this.visibleActions = visibleActions;
        this.actions = actions;
    }
}
