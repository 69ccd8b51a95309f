/*
 * Singleton marker whose private constructor leaves INSTANCE as the one instance the class makes.
 */
package unnamed;

import java.io.Serializable;

/**
 * Marks a callable reference that has no bound receiver.
 */
public final class UnboundReceiver implements Serializable {
    public static final UnboundReceiver INSTANCE = new UnboundReceiver();

    private UnboundReceiver() {
    }
}
