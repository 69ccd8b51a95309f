/*
 * An AlertDialog whose controller is created with it; the one-argument setView records the view
 * there before handing it to the platform dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * An alert dialog whose controller keeps the content view it was given.
 */
public final class AppDialog extends AlertDialog {
    public final DialogController controller = new DialogController();

    public AppDialog(Context context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        controller.contentView = view;
        super.setView(view);
    }
}
