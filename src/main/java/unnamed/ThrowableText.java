/*
 * Gives an error a non-null display text: getMessage when it is set, otherwise the fully qualified
 * class name, such as java.io.IOException.
 */
package unnamed;

public final class ThrowableText {
    private ThrowableText() {
    }

    /**
     * The text of an error: its message, or its class name when it has none.
     */
    public static String messageOrClassName(Throwable throwable) {
        String message = throwable.getMessage();
        return message != null ? message : throwable.getClass().getName();
    }
}
