/*
 * Adds a fixed arity to a ContinuationBase and reports it through ArityProvider.
 */
package unnamed;

public abstract class AbstractArityFunction extends ContinuationBase implements ArityProvider {
    public final int arity;

    public AbstractArityFunction(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With no completion the object prints through the lambda renderer; otherwise it uses the
        // ContinuationBase text.
        return this.completion != null ? super.toString() : ReflectionHelper.factory.renderLambda(this);
    }
}
