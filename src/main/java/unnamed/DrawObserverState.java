/*
 * Records whether the first draw happened and keeps the listeners waiting for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches for the first draw: whether it happened and the callbacks waiting for it.
 */
public class DrawObserverState {
    public boolean drawn;
    public final List listeners = new ArrayList();
}
