package unnamed;

/**
 * Both constructors only forward to fj4, so the cause is optional.
 */
public class WrapperException extends fj4 {
    public WrapperException() {
    }

    public WrapperException(Throwable cause) {
        super(cause);
    }
}
