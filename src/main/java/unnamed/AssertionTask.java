/*
 * Runs one step of assertion reporting: it queues an error for a dialog, toasts it, or mutes it
 * from a dialog button.
 */
package unnamed;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.LinkedList;

/**
 * An assertion report step: kind 0 queues the error on the main thread and shows the next report,
 * kind 1 shows the error as a long toast; kind 2, a dialog button, mutes the error's frame key so
 * that later reports of it only toast.
 */
public final class AssertionTask implements Runnable, DialogInterface.OnClickListener {
    public final AssertionReporter reporter;
    public final AssertionError error;
    public final int kind;

    public AssertionTask(AssertionReporter reporter, AssertionError error, int kind) {
        this.reporter = reporter;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 toasts, not only kind 1.
        if (kind == 0) {
            // The reporter's errorQueue must be an AssertionQueue whose pending queue is a
            // LinkedList.
            AssertionQueue queue = (AssertionQueue) reporter.errorQueue;
            ((LinkedList) queue.pending).add(error);
            queue.drain();
        } else {
            String message = AssertionReporter.formatMessage(reporter, error);
            Toast.makeText((Application) reporter.context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is written under the String form of the error's first non-assert frame. apply
        // saves it asynchronously, and neither kind nor the clicked button is looked at.
        SharedPreferences prefs = (SharedPreferences) ((LazyValue) reporter.prefsProvider).getValue();
        prefs.edit().putBoolean(String.valueOf(AssertionReporter.getFirstNonAssertFrame(error)), true).apply();
    }
}
