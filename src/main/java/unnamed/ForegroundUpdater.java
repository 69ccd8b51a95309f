package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Holds the foreground handler, executor and a work spec store taken from the database at
 * construction.
 */
public final class ForegroundUpdater implements ForegroundSetter {
    public final ForegroundHandler foregroundHandler;
    public final AssertionReporter taskExecutor;
    public final WorkSpecStore workSpecStore;

    static {
        // Runs once per class load.
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, ForegroundHandler foregroundHandler, AssertionReporter taskExecutor) {

        this.foregroundHandler = foregroundHandler;
        this.taskExecutor = taskExecutor;
        this.workSpecStore = workDatabase.n();
    }


}
