/*
 * Carries two settings for pool threads: whether strict network checks apply, and which handler
 * receives a task's uncaught failure.
 */
package unnamed;

/**
 * Settings for pool threads: whether network calls are forbidden on them, and where a task's
 * uncaught failure goes.
 */
public class GuardedThreadFactory {
    /**
     * Handles a failure thrown by a pool task.
     */
    public interface ErrorHandler {
        void onError(Throwable error);
    }

    public final boolean strictMode;
    public final ErrorHandler errorHandler;

    public GuardedThreadFactory(boolean strictMode, ErrorHandler errorHandler) {
        this.strictMode = strictMode;
        this.errorHandler = errorHandler;
    }
}
