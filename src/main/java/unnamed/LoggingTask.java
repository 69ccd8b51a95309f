/*
 * Executor task whose error hook logs a RuntimeException as a warning with an empty message when
 * mode is 0, and drops the error for any other mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LoggingTask extends ExecutorTask {

    public final int mode;

    public LoggingTask(Executor executor, String action, int mode) {
        super(executor, action);
        this.mode = mode;
    }

    private void ignoreError(RuntimeException e) {}

    @Override
    public final void onError(RuntimeException e) {
        switch (mode) {
            case 0: {
                BaseFunction.warn("", e);
                break;
            }
        }
    }

}
