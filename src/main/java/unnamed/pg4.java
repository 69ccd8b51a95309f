package unnamed;

/**
 * PendingTaskQueue's worker thread: takes entries from the queue b in order and hands each task
 * that is not yet done to the source, with c holding the key of the task being run (null between
 * tasks). A task is marked done (i) once it has run.
 */
public final class pg4 extends Thread {
    public final s10 a;
    public final dj b = new dj();
    public volatile Object c;

    public pg4(s10 source) {
        super("PendingTaskQueue");
        setDaemon(true);
        this.a = source;
    }

    @Override
    public void run() {
        while (true) {
            og4 entry;
            try {
                entry = b.take();
            } catch (InterruptedException e) {
                return;
            }
            this.c = entry.b;
            try {
                if (!entry.a.i) {
                    a.run(entry.a, entry.c);
                    entry.a.i = true;
                }
            } finally {
                this.c = null;
            }
        }
    }
}
