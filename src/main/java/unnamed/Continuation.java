/*
 * Implementers supply only getCoroutineContext. The default getContext returns that value, so
 * Kotlin's runtime, which reads getContext, sees the same ExecutionContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A Kotlin continuation whose context the project reads as getCoroutineContext. resumeWith takes
 * Kotlin's result encoding: the value itself, or a failure made by kotlin.ResultKt.createFailure.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    ExecutionContext getCoroutineContext();

    @Override
    default CoroutineContext getContext() {
        return getCoroutineContext();
    }
}
