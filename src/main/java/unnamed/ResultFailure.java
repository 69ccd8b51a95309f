package unnamed;

/**
 * The failed outcome of a caught call, holding its exception (Kotlin Result's failure case).
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
