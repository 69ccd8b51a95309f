package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A key of a coroutine context element.
 */
public interface Key extends CoroutineContext.Key {
}
