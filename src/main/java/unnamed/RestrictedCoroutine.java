/*
 * Base continuation confined to the empty coroutine context. The constructor rejects a non-null
 * continuation that has any other context, and the reported context is always
 * EmptyContext.INSTANCE.
 */
package unnamed;

public abstract class RestrictedCoroutine extends ContinuationBase {
    public RestrictedCoroutine(ContinuationRef continuation) {
        super(continuation);
        if (continuation != null && continuation.getCoroutineContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
