package unnamed;

/**
 * Hears a request's outcome: a on error, b on success. a (the field) hears nothing.
 */
public class ql1 {
    public static final ql1 a = new ql1();

    public void a() {
    }

    public void b(SuccessResult result) {
    }
}
