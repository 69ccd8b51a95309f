/*
 * Shows queued assertion failures one at a time as dialogs over whichever activity is resumed.
 * Errors arrive in pending, and drain pops one and builds a dialog for it. resumed and paused
 * track the front activity. Pausing puts the shown error back at the head of the queue. When a
 * button dismisses a dialog, the slot is freed and the next report is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * The queue of assertion reports waiting for a screen (kind 0). One report at a time is shown as a
 * dialog over the resumed activity; a paused activity hands its report back to the front of the
 * queue. weakEntries maps each activity to the dialog it shows, entries each shown dialog to its
 * error.
 */
public final class AssertionQueue implements DialogInterface.OnDismissListener {
    public final int kind;
    public Object owner;
    public Queue pending;
    public Map weakEntries;
    public Map entries;
    public Activity activity;

    /**
     * The constructor leaves pending, weakEntries, entries and owner unset, so they must all be
     * assigned before drain first runs.
     */
    public AssertionQueue(int kind) {
        this.kind = kind;
    }

    /**
     * Shows the next pending report over the resumed activity unless it already shows one.
     */
    public void drain() {
        Activity current = activity;
        // There is at most one dialog per activity, so a resumed activity that already shows one
        // waits for its dismissal before the next report appears.
        if (current == null || weakEntries.containsKey(current) || pending.isEmpty()) {
            return;
        }
        AssertionError error = (AssertionError) pending.poll();
        AppDialog dialog = new AppDialog(current);
        dialog.setTitle("Assertion failed");
        dialog.setMessage(AssertionReporter.formatMessage((AssertionReporter) owner, error));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ignore", new ErrorClickListener(error, 0));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Crash", new ErrorClickListener(error, 1));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Mute", new AssertionTask((AssertionReporter) owner, error, 2));
        dialog.setOnDismissListener(this);
        weakEntries.put(current, dialog);
        entries.put(dialog, error);
        new DialogTouchFilter(dialog).filterButtonTouches();
    }

    /**
     * The activity came to the front: its report, if any pending, shows now.
     */
    public void resumed(Activity resumed) {
        activity = resumed;
        drain();
    }

    /**
     * The activity left the front: its report goes back to the head of the queue.
     */
    public void paused(Activity paused) {
        if (activity == paused) {
            activity = null;
        }
        AppDialog dialog = (AppDialog) weakEntries.remove(paused);
        if (dialog != null) {
            ((LinkedList) pending).addFirst(entries.remove(dialog));
            // The entry was already taken out of entries, so the onDismiss this triggers finds
            // nothing and neither frees nor drains. The error then waits at the queue head for the
            // next resume.
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a dialog still recorded in entries frees its activity's slot and shows the next
        // report.
        if (entries.remove(dialog) != null) {
            weakEntries.values().remove(dialog);
            drain();
        }
    }
}
