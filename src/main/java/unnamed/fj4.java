package unnamed;

/**
 * Base of WrapperException: an unchecked exception with an optional cause.
 */
public class fj4 extends RuntimeException {
    public fj4() {
    }

    public fj4(Throwable cause) {
        super(cause);
    }
}
