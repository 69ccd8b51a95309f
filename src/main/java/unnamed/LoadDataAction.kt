/*
 * Adapts a suspending collection into a plain two-argument function of scope and continuation.
 * Each value the repository's data flow emits overwrites the view model's state value in turn.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The search view model's load: collects the repository's data into the model's state.
 */
class LoadDataAction(
    val viewModel: SearchViewModel,
    val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            viewModel.repository.data.collect { viewModel.state.value = it }
        }
        // The suspend lambda is called directly with the given continuation, and whatever that
        // call returns is passed back unchanged to the caller.
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?)(continuation)
    }
}
