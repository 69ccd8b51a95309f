package unnamed;

/**
 * Both constructors only forward to RuntimeException, so the cause is optional.
 */
public class WrapperException extends RuntimeException {
    public WrapperException() {
    }

    public WrapperException(Throwable cause) {
        super(cause);
    }
}
