/*
 * A Runnable that carries one of several small jobs, picked by kind and performed in run. The
 * first two constructors set the target and optionally the flag; the third fixes kind 4 and stores
 * the actions, card view, resolver and view that kind needs. The default branch, holding the
 * updater's mutex, publishes a snapshot when any counter has a positive count and then zeroes all
 * counters.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.HashMap;

/**
 * kind selects the work: 0 clears flag, 1 applies flag to a ToggleState, 2 passes flag to a
 * callback, 4 dispatches visibility actions, and anything else flushes BatchedUpdater counters.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public boolean flag;
    public VisibleAction[] actions;
    public DivViewFacade divView;
    public CardExpressionResolver resolver;
    public View view;

    /**
     * Leaves flag false, so kinds 1 and 2 built this way pass false.
     */
    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchTask(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = enabled;
    }

    /** Kind 4: the visibility tracker's helper (variant 9) dispatches the actions of a view. */
    public DispatchTask(VisibleAction[] actions, DivStorageHelper helper, DivViewFacade divView, CardExpressionResolver resolver, View view) {
        this.kind = 4;
        this.target = helper;
        this.actions = actions;
        this.divView = divView;
        this.resolver = resolver;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Kind 0 only clears flag.
                flag = false;
                // Reads the layout's static state; the value itself is not used.
                int layoutState = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
            case 1:
                var holder = (StateHolder) target;
                // The thread check runs before the shared state is touched.
                ThreadChecks.verify();
                var state = (ToggleState) holder.state;
                boolean prev = state.enabled;
                boolean enabled = flag;
                state.enabled = enabled;
                // The listener hears only real changes; setting the same value again does nothing.
                if (prev != enabled)
                    ((ToggleListener) state.listener).onChanged(enabled);
                break;
            case 2:
                ((FlagDispatcher) target).callback.onFlag(flag);
                break;
            case 4:
                var helper = (DivStorageHelper) target;
                // Each action sends its beacon until it has logged log_limit times (0: no limit)
                // for this card and log id.
                var counts = (HashMap) helper.fifth;
                for (VisibleAction action : actions) {
                    // The key joins the card's log id and the action's log id, e.g. "main#show".
                    String id = divView.getLogId() + "#" + action.getLogId();
                    // An id not seen before counts as zero.
                    long count = counts.containsKey(id) ? (Long) counts.get(id) : 0L;
                    long limit = action.getLogLimit();
                    // With log_limit 2 the beacon is sent at counts 0 and 1 and skipped from then
                    // on.
                    if (limit == 0L || count < limit) {
                        ((BeaconSender) helper.fourth).send(action.getLoggedAction(), resolver);
                        // The count grows only when a beacon was sent.
                        counts.put(id, count + 1);
                    }
                }
                break;
            default:
                var updater = (BatchedUpdater) target;
                // Holding the mutex through check, publish and reset keeps other holders of it
                // from changing counts in between.
                synchronized (updater.mutex) {
                    var stats = updater.mutex;

                    // Checks the current counter first and scans the per-key counters only if it
                    // is empty, stopping at the first positive count.
                    boolean nonEmpty = stats.current.count > 0;

                    if (!nonEmpty) {
                        var entries = (MapCursor) stats.perKey.entrySet().iterator();
                        while (entries.hasNext()) {
                            entries.next();
                            var keyCounter = (Counter) entries.getValue();
                            if (keyCounter.count > 0) {
                                nonEmpty = true;
                                break;
                            }
                        }
                    }

                    if (nonEmpty) {
                        // What snapshot returns is published before the live counters below are
                        // zeroed.
                        var copy = updater.mutex.snapshot();
                        updater.owner.publish(copy);
                    }

                    // Every counter is zeroed whether or not anything was published.
                    var overall = stats.overall;
                    overall.sum = 0L;
                    overall.count = 0;

                    var current = stats.current;
                    current.sum = 0L;
                    current.count = 0;

                    var resetEntries = (MapCursor) stats.perKey.entrySet().iterator();
                    while (resetEntries.hasNext()) {
                        resetEntries.next();
                        var keyCounter = (Counter) resetEntries.getValue();
                        keyCounter.sum = 0L;
                        keyCounter.count = 0;
                    }
                }
                flag = false;
        }
    }

}
