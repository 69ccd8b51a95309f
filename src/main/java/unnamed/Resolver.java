/*
 * Maps raw expression text to a value of any type.
 */
package unnamed;

/** Evaluates the raw text of a div expression to its value. */
public interface Resolver {
    Object evaluate(String rawExpression);
}
