/*
 * Four default methods that forward in two cycles: logError and onFailure call each other, and
 * logTemplateError and onFailureWithMessage call each other. An implementor must override at least
 * one method of each pair. With neither overridden, a call recurses until StackOverflowError.
 */
package unnamed;

/**
 * Receives parsing errors, with the template id when a template failed. Implementors name the pair
 * either logError/logTemplateError or onFailure/onFailureWithMessage; each name hands on to the
 * other, so an implementor overrides one pair.
 */
public interface ParsingErrorLogger {
    default void logError(Exception error) {
        onFailure(error);
    }

    default void logTemplateError(Exception error, String templateId) {
        onFailureWithMessage(error, templateId);
    }

    default void onFailure(Exception error) {
        logError(error);
    }

    default void onFailureWithMessage(Exception error, String templateId) {
        logTemplateError(error, templateId);
    }
}
