package unnamed;

/**
 * A request's data is null.
 */
public final class sw2 extends RuntimeException {
    public sw2(String message) {
        super(message);
    }
}
