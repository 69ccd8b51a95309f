/*
 * One process-wide flag object reached through getInstance; the AtomicBoolean lets threads read
 * and set it without locking, e.g. compareAndSet(false, true) succeeds only once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide record of whether the first frame has been drawn.
 */
public final class FirstDrawState {
    private static final FirstDrawState INSTANCE = new FirstDrawState();

    public final AtomicBoolean drawDone = new AtomicBoolean(false);

    public static FirstDrawState getInstance() {
        return INSTANCE;
    }
}
