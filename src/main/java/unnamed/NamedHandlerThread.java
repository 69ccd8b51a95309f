/*
 * HandlerThread subclass that only passes its name and priority to the superclass.
 */
package unnamed;

import android.os.HandlerThread;

public final class NamedHandlerThread extends HandlerThread {
    public NamedHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
