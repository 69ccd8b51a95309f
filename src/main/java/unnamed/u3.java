package unnamed;

public final class u3 {
    private u3() {
    }

    /**
     * A value as it is written in expression text and messages: strings are quoted.
     */
    public static String V(Object value) {
        return EvaluationErrors.format(value);
    }
}
