/*
 * Coroutine base that stores a fixed arity and reports it through getArity.
 */
package unnamed;

public abstract class ArityFunction extends RestrictedCoroutine implements ArityProvider {
    public final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With no completion it renders itself as a lambda through ReflectionSupport; otherwise it
        // uses the inherited text.
        return this.completion != null ? super.toString() : ReflectionSupport.factory.renderLambdaToString(this);
    }

    public ArityFunction(int arity, SuspendContinuation completion) {
        super(completion);
        this.arity = arity;
    }
}
