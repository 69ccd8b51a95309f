/*
 * Runs one of many small, unrelated jobs chosen by an integer kind fixed at construction, acting
 * on two untyped references, target and payload, which each job casts to the types it needs.
 * Constructors only record the kind and the two references; some fix the kind themselves (13 for a
 * dialog request, 19 for a task queue, 20 for a swipe settle step), while the others take it as an
 * argument. run() switches on the kind, hands a few kinds to private helpers, and hands kind 19 to
 * drainQueue, which empties a shared TaskQueue under that queue's lock. Kind 20 reposts the same
 * instance on each animation frame until settling ends, and kinds 21 and 22 share state on a
 * connection tracker, so for clients needing sign-in the remote service is requested once both the
 * service and the account accessor are ready.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Runnable whose work is selected by {@link #taskKind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The object a job acts on; its type depends on taskKind and each case casts it, so a kind
     * paired with the wrong objects fails with ClassCastException.
     */
    public final Object target;
    /**
     * Second reference each job reads; for kind 19 it is the TaskQueue that drainQueue empties,
     * and for kind 20 it is the SwipeDismissBehavior.
     */
    public final Object payload;
    /**
     * Chooses the case in run(); values 0 to 26 have their own cases, and any other value takes
     * the default success-listener path.
     */
    public final int taskKind;
    /**
     * Set only by the swipe constructor; kind 20 reads it to decide whether to call the dismiss
     * listener once settling stops.
     */
    public boolean dismiss;

    /**
     * Fixes kind 13: run() looks up the request's key in the coordinator's open dialogs and
     * dismisses that dialog.
     */
    public DispatchRunnable(DialogCoordinator target, DialogRequest request, DialogOptions adapter) {
        this.taskKind = 13;
        this.target = target;
        this.payload = request;
    }

    /**
     * Generic form with the kind passed in; target and payload go to their same-named fields.
     */
    public DispatchRunnable(Object target, Object payload, int variant, boolean isVisible) {
        this.taskKind = variant;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 20; unlike most constructors, the behavior goes to payload and the view to
     * target, and that view is what gets reposted on each animation frame.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.taskKind = 20;
        this.payload = behavior;
        this.target = view;
        this.dismiss = flag;
    }

    /**
     * Fixes kind 19; target holds the queue's name cast to String, which run() appends to the
     * thread name while drainQueue runs.
     */
    public DispatchRunnable(TaskQueue queue) {
        this.taskKind = 19;
        this.payload = queue;
        this.target = (String) queue.name;
    }

    /**
     * Argument order here is payload, kind, target, while the four-argument generic constructor
     * takes target before payload.
     */
    public DispatchRunnable(Object payload, int kind, Object target) {
        this.taskKind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The kind is the last argument; target and payload go to their same-named fields.
     */
    public DispatchRunnable(View view, Object target, Object payload, int variant) {
        this.taskKind = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case casts target and payload to what that job expects and returns on its own; no
        // case falls through into the next.
        switch (this.taskKind) {
            case 0: {
                OverflowMenuPresenter presenter =
                        (OverflowMenuPresenter) this.payload;
                MenuModel menu =
                        presenter.menu;
                // The menu's mode callback, if any, is told of the change before the popup is
                // considered.
                if (menu != null) {
                    MenuModeCallback callback =
                            menu.modeCallback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                View view =
                        (View) presenter.menuView;
                // A null window token means the menu view is not attached to a window, so the
                // popup is neither shown nor recorded.
                if (view != null && view.getWindowToken() != null) {
                    PopupController popup =
                            (PopupController) this.target;
                    // A popup that is already showing is only recorded. One that is not showing is
                    // shown with zero offsets if it has an anchor; without an anchor it is left
                    // unrecorded.
                    if (popup.isShowing()) {
                        presenter.overflowPopup = popup;
                    } else if (popup.anchorView != null) {
                        popup.show(0, 0, false,
                                false);
                        presenter.overflowPopup = popup;
                    }
                }
                // Cleared on every path through this case, whether or not a popup ended up
                // recorded.
                presenter.pendingOpenRunnable = null;
                return;
            }
            case 1: {
                RecreationLifecycleCallbacks callbacks =
                        (RecreationLifecycleCallbacks) this.target;
                callbacks.recreatingToken = this.payload;
                return;
            }
            case 2: {
                Application application =
                        (Application) this.target;
                RecreationLifecycleCallbacks callbacks =
                        (RecreationLifecycleCallbacks) this.payload;
                // Removes the callbacks from the application, so they receive no further activity
                // lifecycle events.
                application.unregisterActivityLifecycleCallbacks(callbacks);
                return;
            }
            case 3:
                try {
                    // Prefers the stop method that also takes a reason string; the two-argument
                    // variant is used only when the reason variant is null.
                    Method stopMethod =
                            ActivityRecreation.performStopActivityWithReason;
                    Object token =
                            this.payload;
                    Object activityThread =
                            this.target;
                    if (stopMethod != null) {
                        stopMethod.invoke(activityThread,
                                token,
                                Boolean.FALSE,
                                "AppCompat recreation");
                    } else {
                        Method method =
                                ActivityRecreation.performStopActivity;
                        method.invoke(activityThread,
                                token,
                                Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException
                        e) {
                    // Only an exception of exactly class RuntimeException whose message starts
                    // with "Unable to stop" is rethrown. Subclasses and other messages are
                    // swallowed, so a NullPointerException raised when both methods are null ends
                    // the case quietly.
                    if (e.getClass() ==
                            RuntimeException.class) {
                        String message =
                                e.getMessage();
                        if (message != null && message.startsWith("Unable to stop")) {
                            throw e;
                        }
                    }
                    return;
                } catch (Throwable
                        th) {
                    // Checked exceptions and errors from the reflective call, such as
                    // InvocationTargetException, are logged rather than thrown.
                    Log.e("ActivityRecreator",
                            "Exception while invoking performStopActivity",
                            th);
                    return;
                }
            case 4: {
                // Applies a finished list diff to the differ: installs the new list, then replays
                // removals, insertions, moves and changes through the update callback in one
                // backward pass over the diff's diagonals.
                DiffCompletion completion = (DiffCompletion) this.payload;
                ListDiffer differ = completion.differ;
                // Only the newest scheduled diff may be applied
                if (differ.maxScheduledGeneration == completion.generation) {
                    // The new list and its unmodifiable view are installed before any update event
                    // is dispatched.
                    differ.readOnlyList = Collections.unmodifiableList(differ.list = completion.newList);
                    DiffOutcome result = (DiffOutcome) this.target;
                    // Throws NullPointerException if the diff outcome is null, before any event is
                    // sent.
                    result.getClass();
                    ListChangeListener listener = differ.updateCallback;
                    BatchingUpdateCallback batching;
                    // Events go through a BatchingUpdateCallback: an existing one is reused,
                    // otherwise the listener is wrapped. The dispatchLastEvent call after the loop
                    // flushes whatever it still holds.
                    if (listener instanceof BatchingUpdateCallback) {
                        batching = (BatchingUpdateCallback) listener;
                    } else {
                        batching = new BatchingUpdateCallback((DiffCallback) listener);
                    }
                    // Moves whose other end has not been reached yet wait here as PendingUpdate
                    // entries, which findPendingUpdate matches later.
                    ArrayDeque postponed = new ArrayDeque<>();
                    List diagonals = result.diagonals;
                    // Walks the diagonals from last to first, with both cursors starting at the
                    // ends of the old and new lists. Each edit then happens at or below positions
                    // already handled, so indices still to be visited stay valid.
                    int diagonalIndex = diagonals.size() - 1;
                    int currentListSize = result.oldListSize;
                    int posInNew = result.newListSize;
                    int posInOld = currentListSize;
                    while (diagonalIndex >= 0) {
                        DiffDiagonal diagonal = (DiffDiagonal) diagonals.get(diagonalIndex);
                        int startX = diagonal.x;
                        int size = diagonal.size;
                        int endX = startX + size;
                        int startY = diagonal.y;
                        int endY = startY + size;
                        int[] oldStatuses;
                        DiffCallback callback;
                        while (true) {
                            oldStatuses = result.oldItemStatuses;
                            callback = result.callback;
                            // Handles the old-list items after this diagonal's end, working from
                            // the back; the loop exits once posInOld reaches endX.
                            if (posInOld <= endX) {
                                break;
                            }
                            posInOld--;
                            // The low four bits of a status are flags, and the bits above hold the
                            // matching index in the other list. For example, 0x34 gives flag 4, a
                            // move with a change, to new index 3.
                            int status = oldStatuses[posInOld];
                            if ((status & 0xc) != 0) {
                                int newPos = status >> 4;
                                // If the partner insertion was already seen, the move is
                                // dispatched now. Its stored position counts from the list end and
                                // is turned back into an index with currentListSize -
                                // currentPosition - 1.
                                PendingUpdate update = DiffOutcome.findPendingUpdate(postponed, newPos, false);
                                if (update != null) {
                                    int updatedNewPos = currentListSize - update.currentPosition - 1;
                                    batching.onMoved(posInOld, updatedNewPos);
                                    if ((status & 4) != 0) {
                                        batching.onChanged(updatedNewPos, 1, callback.getChangePayload(posInOld, newPos));
                                    }
                                } else {
                                    // Otherwise the item is postponed with its distance from the
                                    // end, currentListSize - posInOld - 1. Later edits all fall at
                                    // lower indices, so that distance stays valid: with size 5 and
                                    // posInOld 3 it stores 1, which maps back to index 3, or to
                                    // index 2 after one earlier removal shrinks the list to 4.
                                    postponed.add(new PendingUpdate(posInOld, currentListSize - posInOld - 1, true));
                                }
                            } else {
                                // Neither moved nor kept, so this is a plain removal; it shrinks
                                // the running list size used for those end-relative positions.
                                batching.onRemoved(posInOld, 1);
                                currentListSize--;
                            }
                        }
                        // Then handles the new-list items after this diagonal; each lands at
                        // posInOld, which now equals endX, the point just past the diagonal in the
                        // current list.
                        while (posInNew > endY) {
                            posInNew--;
                            int status = result.newItemStatuses[posInNew];
                            if ((status & 0xc) != 0) {
                                int oldPos = status >> 4;
                                PendingUpdate update = DiffOutcome.findPendingUpdate(postponed, oldPos, true);
                                if (update == null) {
                                    // When the old-side match has not been seen yet, the insertion
                                    // is postponed with offset currentListSize - posInOld, counted
                                    // from the list end like the removal-side entries.
                                    postponed.add(new PendingUpdate(posInNew, currentListSize - posInOld, false));
                                } else {
                                    // Moves the matched old item from its end-relative position to
                                    // posInOld, plus a change event when flag 4 is set.
                                    batching.onMoved(currentListSize - update.currentPosition - 1, posInOld);
                                    if ((status & 4) != 0) {
                                        batching.onChanged(posInOld, 1, callback.getChangePayload(oldPos, posInNew));
                                    }
                                }
                            } else {
                                // Plain insertion at posInOld, which grows the running size.
                                batching.onInserted(posInOld, 1);
                                currentListSize++;
                            }
                        }
                        // Resets both cursors to this diagonal's start, so the next, earlier
                        // diagonal handles only the gap in front of it.
                        posInOld = diagonal.x;
                        int oldIndex = posInOld;
                        int newIndex = startY;
                        for (int k = 0; k < size; k++) {
                            // Inside a diagonal, items keep their place; a flag value of exactly 2
                            // marks a content change, reported at the old index.
                            if ((oldStatuses[oldIndex] & 0xf) == 2) {
                                batching.onChanged(oldIndex, 1, callback.getChangePayload(oldIndex, newIndex));
                            }
                            oldIndex++;
                            newIndex++;
                        }
                        diagonalIndex--;
                        posInNew = startY;
                    }
                    // Sends any event still held by the batching callback; without this call the
                    // last batched event is never delivered.
                    batching.dispatchLastEvent();
                    // The commit is reported with the completion's callback only after every
                    // update event has been dispatched.
                    differ.onListCommitted(completion.commitCallback);
                }
                return;
            }
            case 5: {
                RequestDispatcher dispatcher = (RequestDispatcher) this.payload;
                try {
                    // Blocks until the queue accepts the request. If the thread is interrupted,
                    // the request is not queued and the interrupt flag is set again, so code
                    // further up still sees the interruption.
                    dispatcher.requestQueue.put((PendingRequest) this.target);
                } catch (InterruptedException
                        unused) {
                    Thread.currentThread().
                            interrupt();
                }
                return;
            }
            case 6: {
                ContentBridge callbackCompat =
                        (ContentBridge) this.target;
                TypefaceTarget typefaceTarget =
                        (TypefaceTarget) callbackCompat.target;
                // Nothing happens when the bridge holds no target; otherwise the payload typeface
                // is applied to it.
                if (typefaceTarget != null) {
                    typefaceTarget.applyTypeface(
                            (Typeface) this.payload);
                }
                return;
            }
            case 7: {
                Iterator it2 =
                        ((List) this.target).iterator();
                while (it2.hasNext()) {
                    ConstraintWatcher watcher =
                            (ConstraintWatcher) it2.next();
                    // The tracker's current state is read again for each watcher and stored on it
                    // before its callback is updated.
                    Object state =
                            ((StateTracker) this.payload).currentState;
                    watcher.currentValue = state;
                    watcher.updateCallback(watcher.callback, state);
                }
                return;
            }
            case 8:
                onConstraintsMet();
                return;
            case 9: {
                WorkLogger logger =
                        WorkLogger.get();
                String tag =
                        DelayedWorkRunner.TAG;
                WorkSpecRecord workSpec =
                        (WorkSpecRecord) this.target;
                logger.debug(tag,
                        StringUtil.concat("Scheduling work ",
                                workSpec.id));
                DelayedWorkRunner runner =
                        (DelayedWorkRunner) this.payload;
                // Logs the work spec id, then hands the spec to the runner's scheduler.
                runner.scheduler.schedule(workSpec);
                return;
            }
            case 10: {
                // Reads the view's width when the job runs, which is 0 if the view has not been
                // laid out, and passes it boxed to the handler.
                Integer width = ((View) this.payload).getWidth();
                ((ValueHandler) this.target).invoke(width);
                return;
            }
            case 11: {
                SliderView slider = (SliderView) this.target;
                // The check runs only when at least one tick drawable exists; a missing drawable
                // counts as width 0.
                if (slider.getActiveTickMarkDrawable() != null || slider.getInactiveTickMarkDrawable() != null) {
                    float range = slider.getMaxValue() - slider.getMinValue();
                    Drawable activeTickMarkDrawable = slider.getActiveTickMarkDrawable();
                    int activeWidth = activeTickMarkDrawable != null ? activeTickMarkDrawable.getIntrinsicWidth() : 0;
                    Drawable inactiveTickMarkDrawable = slider.getInactiveTickMarkDrawable();
                    // Overlap test: the widest tick times the value range, compared with the
                    // slider width. With min 0, max 10 and a 24-pixel tick, 24 × 10 = 240 exceeds
                    // a 200-pixel slider, so the overlap is reported.
                    if (Math.max(activeWidth,
                            inactiveTickMarkDrawable != null ? inactiveTickMarkDrawable.getIntrinsicWidth() : 0)
                            * range > slider.getWidth()) {
                        SliderHost host = (SliderHost) this.payload;
                        IssueCollector issueLog = host.issueLog;
                        if (issueLog != null) {
                            // Report the overlap only once
                            boolean reported = false;
                            // Scans the whole log for an entry with the same message; the scan
                            // does not stop at a match.
                            Iterator iterator = issueLog.entries.listIterator();
                            while (iterator.hasNext()) {
                                if (Equality.areEqual(((Throwable) iterator.next()).getMessage(),
                                        "Slider ticks overlap each other.")) {
                                    reported = true;
                                }
                            }
                            if (!reported) {
                                IssueCollector currentLog = host.issueLog;
                                if (currentLog != null) {
                                    currentLog.add(new Throwable("Slider ticks overlap each other."));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 12: {
                ((DialogCoordinator) this.payload).getClass();
                FrameLayout frameLayout;
                View view2, chosenView = (View) this.target;
                // For a FrameLayout with children, the first child receives focus; otherwise the
                // view itself does. A null first child throws IndexOutOfBoundsException.
                if (chosenView instanceof FrameLayout) {
                    frameLayout = (FrameLayout) chosenView;
                } else {
                    frameLayout = null;
                }
                if (frameLayout != null) {
                    if (frameLayout.getChildCount() > 0) {
                        view2 = frameLayout.getChildAt(0);
                        if (view2 == null) {
                            throw new IndexOutOfBoundsException();
                        }
                    } else {
                        view2 = null;
                    }
                    if (view2 != null) {
                        chosenView = view2;
                    }
                }
                // Sends a focus event, requests accessibility focus, and then announces that
                // focus, in that order.
                chosenView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                chosenView.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                chosenView.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return;
            }
            case 13: {
                DialogRequest request = (DialogRequest) this.payload;
                String callId = request.key;
                DialogCoordinator coordinator = (DialogCoordinator) this.target;
                // Looks up the dialog by the request key; a missing entry, or an entry without a
                // dialog, does nothing.
                DialogEntry entry = (DialogEntry) coordinator.openDialogs.get(callId);
                if (entry != null) {
                    DismissibleDialog dialog = entry.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                DropdownStateUpdater updater = (DropdownStateUpdater) this.payload;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.target;
                DropdownEndIcon endIcon = (DropdownEndIcon) updater.endIcon;
                // Both the end icon's checked state and popupDirty follow whether the dropdown
                // popup is showing at this moment.
                boolean isShowing = autoCompleteTextView.isPopupShowing();
                endIcon.setChecked(isShowing);
                endIcon.popupDirty = isShowing;
                return;
            }
            case 15: {
                // Posted by PostOnDrawListener with that listener as both payload and target. It
                // records the first draw, marks the observer state drawn, and unregisters the
                // listener that posted it.
                FirstDrawState firstDrawState = FirstDrawState.getInstance();
                firstDrawState.getClass();
                MainThread.ensureMainThread();
                firstDrawState.drawDone.set(true);
                PostOnDrawListener drawListener = (PostOnDrawListener) this.payload;
                DrawObserverState observerState = (DrawObserverState) drawListener.handler;
                observerState.drawn = true;
                View view3 = (View) drawListener.view;
                ViewTreeObserver.OnDrawListener wrappedListener = (ViewTreeObserver.OnDrawListener) this.target;
                // Removing an OnDrawListener during onDraw throws IllegalStateException, so the
                // removal runs here, from the posted runnable; the observer state's listeners are
                // then cleared.
                view3.getViewTreeObserver().removeOnDrawListener(wrappedListener);
                observerState.listeners.clear();
                return;
            }
            case 16: {
                GuardedThreadFactory threadPoint = (GuardedThreadFactory) this.payload;
                // With strictMode set, any network access on this thread kills the process through
                // penaltyDeath; the policy stays on the thread after the task ends.
                if (threadPoint.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Throwable error) {
                    threadPoint.errorHandler.onError(error);
                    return;
                }
            }
            case 17: {
                ValueSink sink = (ValueSink) this.target;
                sink.deliver(this.payload);
                return;
            }
            case 18: {
                TaskTracker tracker = (TaskTracker) this.target;
                try {
                    ((Runnable) this.payload).run();
                    return;
                } finally {
                    tracker.onTaskDone();
                }
            }
            case 19: {
                // While the queue drains, the thread's name is built from the old name, "-" and
                // the queue name. The finally block restores the old name even if draining throws.
                String originalName = Thread.currentThread().getName();
                Thread.currentThread().setName(FallbackTypeface.builder(originalName, "-").append((String) this.target).toString());
                try {
                    drainQueue();
                    return;
                } finally {
                    Thread.currentThread().setName(originalName);
                }
            }
            case 20: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.payload).dragHelper;
                // While the drag helper still reports settling, the same instance reposts itself
                // for the view's next animation frame. When settling ends, the dismiss listener is
                // called only if dismiss was set.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap views = ViewRegistry.views;
                    // Keep settling on the next animation frame
                    ViewPosting.postOnAnimation((View) this.target, this);
                } else if (this.dismiss && ((SwipeDismissBehavior) this.payload).listener != null) {
                    ((SwipeDismissBehavior) this.payload).listener.onDismiss((View) this.target);
                }
                return;
            }
            case 21: {
                ServiceConnectionTracker tracker = (ServiceConnectionTracker) this.payload;
                // If no client connection is registered under the tracker's API key, the result is
                // dropped.
                ClientConnection connection = (ClientConnection) tracker.manager.clientsByKey.get(tracker.apiKey);
                if (connection != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.target;
                    // On success the service is marked available. A client that needs sign-in
                    // fetches the remote service only once kind 22 has stored an account accessor;
                    // any other client fetches at once with its default scopes.
                    if (connectionResult.getErrorCode() == ConnectionResult.SUCCESS) {
                        tracker.serviceAvailable = true;
                        ApiClient client = tracker.client;
                        if (client.requiresSignIn()) {
                            if (tracker.serviceAvailable) {
                                AccountAccessor accessor = tracker.accountAccessor;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, tracker.scopes);
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.defaultScopes());
                            } catch (SecurityException
                                    e) {
                                // A SecurityException disconnects the client and reports a failure
                                // with code 10 to the connection.
                                Log.e("GoogleApiManager",
                                        "Failed to get service from broker. ",
                                        e);
                                client.disconnect("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionResult(10),
                                        null);
                            }
                        }
                    } else {
                        // A failed result is passed straight to the connection.
                        connection.onConnectionFailed(connectionResult, null);
                    }
                    return;
                }
                return;
            }
            case 22: {
                // Handles a sign-in response; every path, including the resolve-account failure,
                // ends by disconnecting the sign-in client.
                zak signInResponse = (zak) this.target;
                ConnectionResult connectionResult =
                        signInResponse.b;
                boolean succeeded =
                        connectionResult.getErrorCode() ==
                                ConnectionResult.SUCCESS;
                SignInFlow flow =
                        (SignInFlow) this.payload;
                if (succeeded) {
                    zav resolveAccount =
                            signInResponse.c;
                    // Throws if a successful response carries no resolve-account data.
                    Guards.requireNonNull(resolveAccount);
                    ConnectionResult accountResult =
                            resolveAccount.c;
                    // The outer result can succeed while account resolution failed; in that case
                    // the resolution failure is reported to the tracker instead.
                    if (accountResult.getErrorCode() != ConnectionResult.SUCCESS) {
                        Exception exc =
                                new Exception();
                        Log.wtf("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: " + accountResult,
                                exc);
                        flow.connectionTracker.reportFailure(accountResult);
                        flow.signInClient.disconnect();
                        return;
                    }
                    ServiceConnectionTracker tracker =
                            flow.connectionTracker;
                    IBinder binder =
                            resolveAccount.b;
                    AccountAccessor accessor = null;
                    // The binder yields an in-process accessor when it implements one, and
                    // otherwise a proxy over the binder; a null binder leaves the accessor null.
                    if (binder != null) {
                        int stubVersion =
                                BinderStubs.stubVersion;
                        IInterface queryLocalInterface =
                                binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new RemoteProxy(binder,
                                    "com.google.android.gms.common.internal.IAccountAccessor",
                                    1);
                        }
                    }
                    tracker.getClass();
                    Set set;
                    // Accessor and scopes are stored for kind 21 to use, and if the service is
                    // already available the fetch happens here. A missing accessor or missing
                    // scopes reports failure code 4 instead.
                    if (accessor != null && (set = flow.scopes) != null) {
                        tracker.accountAccessor = accessor;
                        tracker.scopes = set;
                        if (tracker.serviceAvailable) {
                            tracker.client.getRemoteService(accessor,
                                    set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager",
                                "Received null response from onSignInSuccess",
                                new Exception());
                        tracker.reportFailure(new ConnectionResult(4));
                    }
                } else {
                    flow.connectionTracker.reportFailure(connectionResult);
                }
                flow.signInClient.disconnect();
                return;
            }
            case 23: {
                // Runs the continuation on the finished task. A TaskExecutionException is
                // unwrapped to its cause when that cause is an Exception, and any exception fails
                // the delegate task.
                TaskListenerBridge bridge = (TaskListenerBridge) this.payload;
                Task then;
                try {
                    then = ((TaskContinuation) bridge.context).then((Task) this.target);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskImpl) bridge.delegate).setException((Exception) e.getCause());
                        return;
                    }
                    ((TaskImpl) bridge.delegate).setException(e);
                    return;
                } catch (Exception e) {
                    ((TaskImpl) bridge.delegate).setException(e);
                    return;
                }
                // A null task from the continuation fails the delegate with NullPointerException
                // instead of being chained.
                if (then == null) {
                    NullPointerException npe = new NullPointerException("Continuation returned null");
                    ((TaskImpl) bridge.delegate).setException(npe);
                } else {
                    CallbackExecutor executor = ExecutorPool.defaultExecutor;
                    // Chains onto the returned task: the bridge becomes a success listener, and
                    // two relays with third argument 1 and 0 are added, each followed by
                    // flushIfComplete on the returned task.
                    then.addOnSuccessListener(executor, bridge);
                    TaskImpl chained = (TaskImpl) then;
                    TaskListenerRelay relay = new TaskListenerRelay(executor, bridge, 1);
                    ListenerQueue listeners = chained.listeners;
                    listeners.add(relay);
                    chained.flushIfComplete();
                    listeners.add(new TaskListenerRelay(executor, bridge, 0));
                    chained.flushIfComplete();
                }
                return;
            }
            case 24: {
                AppSetIdStore store = (AppSetIdStore) this.target;
                Context applicationContext = (Context) store.context;
                // Reads the stored ID and its last-use time; -1 marks a missing time.
                String appSetId = AppSetIdStore.preferences(applicationContext).getString("app_set_id", null);
                long lastUsedTime = AppSetIdStore.preferences((Context) store.context).getLong("app_set_id_last_used_time", -1L);
                // A stored ID expires 390 days after its last use
                long expiryTime = -1;
                // Example: a last use at 1,000 ms gives an expiry of 33,696,001,000 ms. With no
                // stored time the expiry stays -1, which any current time after the epoch exceeds,
                // so a new ID is generated even if an ID string is stored.
                if (lastUsedTime != -1) {
                    expiryTime = 33696000000L + lastUsedTime;
                }
                TaskSource taskCompletionSource = (TaskSource) this.payload;
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // A still-valid ID is reused and its last-use time refreshed; a failed
                        // refresh fails the task.
                        AppSetIdStore.touchLastUsedTime(applicationContext);
                    } catch (AppSetIdException
                            e) {
                        taskCompletionSource.task.setException(e);
                        return;
                    }
                } else {
                    // Otherwise a random UUID replaces the ID. commit() writes synchronously and
                    // returns false on failure, which becomes an AppSetIdException and fails the
                    // task.
                    String uuid = UUID.randomUUID().toString();
                    try {
                        SharedPreferences.Editor edit = applicationContext.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit();
                        edit.putString("app_set_id", uuid);
                        if (!edit.commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App "
                                    + applicationContext.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The last-use time and then the creation time are written only after the
                        // ID itself has been stored.
                        AppSetIdStore.touchLastUsedTime(applicationContext);
                        SharedPreferences.Editor edit2 = applicationContext.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit();
                        long currentTimeMillis = System.currentTimeMillis();
                        edit2.putLong("app_set_id_creation_time", currentTimeMillis);
                        if (!edit2.commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App "
                                    + applicationContext.getPackageName());
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                        appSetId = uuid;
                    } catch (AppSetIdException
                            e) {
                        taskCompletionSource.task.setException(e);
                        return;
                    }
                }
                // Reached only on success; the task receives the ID, whether reused or new.
                AppSetIdResult result = new AppSetIdResult(appSetId, 1);
                taskCompletionSource.task.setResult(result);
                return;
            }
            case 25:
                deliverTaskResult();
                return;
            case 26:
                deliverTaskException();
                return;
            default: {
                // Any kind without its own case lands here. Under the bridge's context lock, the
                // success listener, if set, receives the target task's result.
                TaskListenerBridge bridge = (TaskListenerBridge) this.payload;
                synchronized (bridge.context) {
                    SuccessListener successListener = (SuccessListener) ((TaskListenerBridge) this.payload).delegate;
                    if (successListener != null) {
                        successListener.onSuccess(((Task) this.target).getResult());
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs pending batches for the queue for as long as this instance is its registered worker.
     * Batches are taken and the worker slot cleared under queue.lock, while the tasks themselves
     * run outside the lock.
     */
    public void drainQueue() {
        TaskQueue queue = (TaskQueue) this.payload;
        List next = null;
        boolean running = false;
        synchronized (queue.lock) {
            // Only the registered worker with a pending batch goes on; any other call reports a
            // diagnostic and returns without running anything.
            if (Equality.areEqual((DispatchRunnable) queue.worker, this)) {
                next = (List) queue.pending;
                if (next != null) {
                    queue.pending = null;
                    running = true;
                }
            }
            if (!running) {
                Diagnostics.report("We shouldn't create excessive workers");
                return;
            }
        }

        while (running) {
            if (next != null) {
                try {
                    for (Runnable r : (Iterable<Runnable>) next) {
                        try {
                            r.run();
                        } catch (RuntimeException e) {
                            // A RuntimeException from one task goes to onTaskFailed, and the rest
                            // of the batch still runs.
                            queue.onTaskFailed(e);
                        }
                    }
                } catch (Throwable t) {
                    // Any other Throwable clears the worker slot before being rethrown, so the
                    // queue is not left pointing at a worker that has stopped.
                    synchronized (queue.lock) {
                        queue.worker = null;
                    }
                    throw t;
                }
            }
            // Taking the next batch and clearing the worker happen in one locked step, so work
            // added before the check is picked up, and work added after it finds no worker.
            synchronized (queue.lock) {
                List pending = (List) queue.pending;
                if (pending != null) {
                    queue.pending = null;
                    next = pending;
                } else {
                    queue.worker = null;
                    running = false;
                }
            }
        }
    }

    /**
     * Completion is decided under the worker's lock. If areConstraintsUnmet is set, the outcome is
     * a retry. Otherwise the outer future follows the inner one.
     */
    private final void onConstraintsMet() {
        synchronized (((ConstraintTrackingWorker) this.payload).lock) {
            if (((ConstraintTrackingWorker) this.payload).areConstraintsUnmet) {
                ConstraintTrackingWorker constraintTrackingWorker =
                        (ConstraintTrackingWorker) this.payload;
                RetryResult retry =
                        new RetryResult();
                ResultFuture future =
                        constraintTrackingWorker.future;
                future.set(retry);
            } else {
                ResultFuture future =
                        ((ConstraintTrackingWorker) this.payload).future;
                ResultFuture innerFuture =
                        (ResultFuture) this.target;
                future.setFuture(innerFuture);
            }
        }
    }

    /**
     * Runs under the relay's lock. If the relay still has a bridge, the target task's exception,
     * which must be non-null, fails the bridge's delegate task; a cleared bridge makes this a
     * no-op.
     */
    private final void deliverTaskException() {
        synchronized (((TaskListenerRelay) this.payload).lock) {
            TaskListenerBridge bridge =
                    ((TaskListenerRelay) this.payload).bridge;
            if (bridge != null) {
                Task task =
                        (Task) this.target;
                Exception exception =
                        task.getException();
                Guards.requireNonNull(exception);
                ((TaskImpl) bridge.delegate).setException(exception);
            }
        }
    }

    /**
     * Under the bridge's context lock, hands the finished target task to the completion listener,
     * if one is set, just as the default case hands results to success listeners.
     */
    private final void deliverTaskResult() {
        synchronized (((TaskListenerBridge) this.payload).context) {
            CompletionListener completionListener =
                    (CompletionListener) ((TaskListenerBridge) this.payload).delegate;
            if (completionListener != null) {
                completionListener.onComplete((Task) this.target);
            }
        }
    }
}
