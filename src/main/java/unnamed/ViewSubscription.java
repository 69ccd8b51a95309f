/*
 * Pairs a subscription handle with a weak reference to its view, so the subscription does not keep
 * the view alive.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A trigger's subscription and the view it was made for, held weakly.
 */
public final class ViewSubscription {
    public final SubscriptionHandle handle;
    public final WeakReference viewRef;

    public ViewSubscription(SubscriptionHandle handle, View view) {
        this.handle = handle;
        // viewRef.get() returns null once the view has been collected.
        this.viewRef = new WeakReference(view);
    }
}
