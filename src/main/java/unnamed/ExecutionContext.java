package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine context a project continuation runs in.
 */
public interface ExecutionContext extends CoroutineContext {
}
