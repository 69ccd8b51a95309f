package unnamed;

/**
 * Reads outcomes that are either a value or a ResultFailure.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * Gives the failure's exception, or null for any other value, null included.
     */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
