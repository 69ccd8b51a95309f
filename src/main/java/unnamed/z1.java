package unnamed;

public final class z1 {
    private z1() {
    }

    /**
     * The text of an error: its message, or its class name when it has none.
     */
    public static String c(Throwable throwable) {
        String message = throwable.getMessage();
        return message != null ? message : throwable.getClass().getName();
    }
}
