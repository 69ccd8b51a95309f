/*
 * Whatever the kind, run treats target as a DrmEventForwarder and releases its session with its
 * event dispatcher, at most once.
 */
package unnamed;

/**
 * A task whose body the kind chooses; target is what it works on. Kind 8: releases a
 * DrmEventForwarder's session once.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        DrmEventForwarder reference = (DrmEventForwarder) target;
        if (reference.released) {
            return;
        }
        if (reference.session != null) {
            reference.session.release(reference.eventDispatcher);
        }
        // Marked released even with no session, so later runs return at once.
        reference.released = true;
    }
}
