/*
 * A field value that is either a constant (kind 0) or an expression string (kind 1). evaluate and
 * observe return a constant directly and hand an expression to the ExpressionResolver, which reads
 * it and subscribes to it. The converter, validator, logger and type helper are only kept here for
 * whoever resolves the expression. Constants are shared through ExpressionFactory.constant, which
 * stores them in CACHE.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A field value of the div JSON model: either a constant (kind 0) or an expression string such as
 * "@{a + b}" (kind 1) kept with what is needed to convert and check its result.
 */
public final class Expression extends AbstractExpression {
    /** Constants are shared: one instance per value. */
    public static final ConcurrentHashMap CACHE = AbstractExpression.CACHE;

    public final int kind;
    /** The constant value, or the raw expression string. */
    public final Object rawValue;
    public final String key;
    public final kotlin.jvm.functions.Function1 converter;
    public final ValueValidator validator;
    public final TemplateKeys logger;
    public final HandlerCallback typeHelper;

    /**
     * Makes a new constant on every call; ExpressionFactory.constant is the path that shares one
     * instance per value.
     */
    public Expression(Object value) {
        this(0, value, null, null, null, null, null);
    }

    public Expression(String key, String rawExpression, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, HandlerCallback typeHelper) {
        this(1, rawExpression, key, converter, validator, logger, typeHelper);
    }

    private Expression(int kind, Object rawValue, String key, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, HandlerCallback typeHelper) {
        this.kind = kind;
        this.rawValue = rawValue;
        this.key = key;
        this.converter = converter;
        this.validator = validator;
        this.logger = logger;
        this.typeHelper = typeHelper;
    }

    /**
     * A constant is its own value; an expression is read through the resolver.
     */
    public Object evaluate(ExpressionResolver resolver) {
        return kind == 0 ? rawValue : resolver.get(this);
    }

    /**
     * The callback gets the value now and, for an expression, again on each change; a constant
     * never changes, so nothing is subscribed for it.
     */
    public SubscriptionHandle observe(ExpressionResolver resolver, Callback callback) {
        // The callback fires with the current value before any subscription is made, so a constant
        // still delivers its value once.
        callback.invoke(evaluate(resolver));
        return kind == 0 ? SubscriptionHandle.NONE : resolver.subscribe(this, callback);
    }

    @Override
    public final Object getRawValue() {
        return rawValue;
    }

    @Override
    public boolean equals(Object obj) {
        // Only kind and raw value are compared. Two expressions with the same text but different
        // keys, converters or validators are equal.
        return obj instanceof Expression && ((Expression) obj).kind == kind && rawValue.equals(((Expression) obj).rawValue);
    }

    @Override
    public int hashCode() {
        // Kind is mixed in, so the constant string "@{a}" and the expression "@{a}" hash
        // differently.
        return rawValue.hashCode() * 31 + kind;
    }

    @Override
    public String toString() {
        return String.valueOf(rawValue);
    }
}
