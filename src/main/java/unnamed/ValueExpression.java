/*
 * Holds either a constant or a raw expression string. evaluate uses the raw form whenever it is
 * non-null.
 */
package unnamed;

/**
 * A div field value: either a constant, or a raw expression that the resolver evaluates each
 * time.
 */
public class ValueExpression {
    public final Object value;
    public final String rawExpression;

    /** A constant expression. */
    public ValueExpression(Object value) {
        this.value = value;
        this.rawExpression = null;
    }

    /** A raw expression, such as "@{size * 2}", evaluated by the resolver. */
    public ValueExpression(String rawExpression, boolean raw) {
        this.value = null;
        this.rawExpression = rawExpression;
    }

    public Object evaluate(Resolver resolver) {
        // Results are not cached: each call goes back to the resolver.
        if (rawExpression != null) {
            return resolver.evaluate(rawExpression);
        }
        return value;
    }
}
