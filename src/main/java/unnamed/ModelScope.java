/*
 * Closeable coroutine scope whose context is a SupervisorJob on the main dispatcher's immediate
 * variant; close cancels that job and with it every coroutine launched in the scope.
 */
package unnamed;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * A view model's coroutine scope: a supervisor job on the main thread, cancelled when the model is
 * cleared (it is kept among the model's closeable tags).
 */
public final class ModelScope implements kotlinx.coroutines.CoroutineScope, Closeable {
    /**
     * With a supervisor job, one child's failure does not cancel its siblings.
     */
    private final CoroutineContext context =
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void close() {
        JobKt.cancel(context, null);
    }
}
