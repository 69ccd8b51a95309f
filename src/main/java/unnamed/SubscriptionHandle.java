/*
 * Narrows Closeable.close so it throws no checked exception, and NONE is a shared handle whose
 * close does nothing.
 */
package unnamed;

import java.io.Closeable;

/**
 * Ends a subscription when closed. NONE ends nothing.
 */
public interface SubscriptionHandle extends Closeable {
    SubscriptionHandle NONE = () -> {
    };

    @Override
    void close();
}
