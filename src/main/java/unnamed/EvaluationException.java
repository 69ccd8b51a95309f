/*
 * An unchecked evaluation error that keeps the failed text and the reason apart from the combined
 * message.
 */
package unnamed;

/**
 * An expression (or part of one) could not be evaluated. expression is the text that failed and
 * reason says why; the message joins them.
 */
public final class EvaluationException extends RuntimeException {
    public final String expression;
    public final String reason;

    public EvaluationException(String expression, String reason, Throwable cause) {
        // Expression a + 1 with reason "Variable 'a' is missing." gives: Failed to evaluate [a +
        // 1]. Variable 'a' is missing.
        super("Failed to evaluate [" + expression + "]. " + reason, cause);
        this.expression = expression;
        this.reason = reason;
    }
}
