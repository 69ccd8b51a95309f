package unnamed;

/**
 * An error that names what it is about: a is that name (a key or code), shown before the message.
 */
public class q03 extends RuntimeException {
    public final String a;

    public q03(String a, String message, Throwable cause) {
        super(message, cause);
        this.a = a;
    }
}
