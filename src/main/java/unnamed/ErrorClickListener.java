/*
 * Handles a dialog click for a stored AssertionError: mode 0 prints its stack trace, and any other
 * mode throws it out of the click handler.
 */
package unnamed;

import android.content.DialogInterface;

public final class ErrorClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AssertionError error;

    public ErrorClickListener(AssertionError assertionError, int i) {
        this.mode = i;
        this.error = assertionError;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                this.error.printStackTrace();
                return;
            default:
                throw this.error;
        }
    }
}
