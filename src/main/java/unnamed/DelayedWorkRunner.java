/*
 * Holds the Scheduler that delayed work specs are handed to, plus a log TAG; the scheduler is
 * fixed at construction.
 */
package unnamed;

/**
 * Runs delayed work: when the delay ends the work spec goes to the scheduler.
 */
public class DelayedWorkRunner {
    /**
     * Schedules a work spec.
     */
    public interface Scheduler {
        void schedule(WorkSpecRecord workSpec);
    }

    public static final String TAG = "DelayedWorkTracker";

    public final Scheduler scheduler;

    public DelayedWorkRunner(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
