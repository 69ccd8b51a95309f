/*
 * Collects Resource subscriptions through subscribe and exposes them through getSubscriptions, so
 * unregister can close the whole set in one call.
 */
package unnamed;

import java.util.List;

/**
 * Something that subscribes to expression variables and drops all its subscriptions at once.
 * subscribe keeps a subscription (a Resource to close later); unregister closes and forgets them
 * all; onDestroy is the owner going away.
 */
public interface SubscriptionOwner {
    void onDestroy();

    void unregister();

    void subscribe(Resource resource);

    List getSubscriptions();
}
