package unnamed;

/**
 * A queued entry of PendingTaskQueue: the task a, its key b and its index c.
 */
public final class og4 {
    public final w5 a;
    public final Object b;
    public final int c;

    public og4(w5 task, int index) {
        this.a = task;
        this.b = task.a;
        this.c = index;
    }
}
