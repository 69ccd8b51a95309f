/*
 * A Kotlin Function1 whose invoke switches on kind; only kind 21 is handled, and it swaps the view
 * the regression screen shows.
 */
package unnamed;

import android.view.View;

import com.yandex.divkit.regression.RegressionActivity;

import kotlin.jvm.functions.Function1;

/**
 * An action on an activity, chosen by kind: 21 shows a loaded card view in the regression
 * screen's container, replacing the one shown.
 */
public final class ActivityAction implements Function1 {
    public final int kind;
    public final Object activity;

    public ActivityAction(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 21: {
                // The activity must be a RegressionActivity and the value a View, or the casts
                // throw.
                RegressionActivity activity = (RegressionActivity) this.activity;
                activity.getContainer().removeAllViews();
                activity.getContainer().addView((View) value);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Any other kind fails fast instead of doing nothing.
                throw new IllegalStateException("Unknown action kind " + this.kind);
        }
    }
}
