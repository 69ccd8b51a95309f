/*
 * Subscription owner that keeps its resources in a list; subscribe and unregister pass this holder
 * to FallbackTypeface helpers, and onDestroy does the same as unregister.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionHolder implements SubscriptionOwner {
    public final ArrayList subscriptions = new ArrayList();

    @Override // unnamed.SubscriptionOwner
    public final void onDestroy() {
        unregister();
    }

    @Override // unnamed.SubscriptionOwner
    public final void unregister() {
        FallbackTypeface.closeAllSubscriptions(this);
    }

    @Override // unnamed.SubscriptionOwner
    public final void subscribe(Resource resource) {
        FallbackTypeface.addSubscription(this, resource);
    }

    @Override // unnamed.SubscriptionOwner
    public final List getSubscriptions() {
        // The live list is returned, so callers see and share later changes.
        return this.subscriptions;
    }
}
