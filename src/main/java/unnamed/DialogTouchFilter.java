/*
 * Shows a dialog, then makes its content view and its positive, negative and neutral buttons
 * ignore touches while another window covers them.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogTouchFilter {
    public final AppDialog dialog;

    public DialogTouchFilter(AppDialog appDialog) {
        this.dialog = appDialog;
    }

    public final void filterButtonTouches() {
        AppDialog appDialog = this.dialog;
        appDialog.show();
        View[] views = {appDialog.controller.contentView, appDialog.getButton(DialogInterface.BUTTON_POSITIVE), appDialog.getButton(DialogInterface.BUTTON_NEGATIVE), appDialog.getButton(DialogInterface.BUTTON_NEUTRAL)};
        // Any view that is still null after show, such as an absent button, is skipped.
        for (int i = 0; i < 4; i++) {
            View view = views[i];
            if (view != null) {
                view.setFilterTouchesWhenObscured(true);
            }
        }
    }
}
