/*
 * Lazily created singleton holding one TaskExecutors for the whole process, so every caller shares
 * the same executors.
 */
package unnamed;

/**
 * Process-wide holder of the shared executors, created on first use.
 */
public final class ServiceLocator {
    /**
     * volatile so a thread that sees a non-null instance also sees its fully built executors.
     */
    private static volatile ServiceLocator instance;

    public final TaskExecutors executors = new TaskExecutors();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        ServiceLocator result = instance;
        if (result == null) {
            synchronized (ServiceLocator.class) {
                // Checked again under the lock, because another thread may have created the
                // instance after the first check.
                result = instance;
                if (result == null) {
                    result = new ServiceLocator();
                    instance = result;
                }
            }
        }
        return result;
    }
}
