/*
 * Splits JSON handling into two coroutine blocks that share one TaggedHolder. The IO block stores
 * the target and its parse result in the holder. The main block reads both back to call deliver,
 * so the IO block must finish on that holder before the main block runs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Where processed JSON goes: parse runs on the IO dispatcher, deliver on the main thread. */
interface JsonTarget {
    fun parse(json: JSONObject): Any?

    fun deliver(result: Any?)
}

/** The IO step: parses the JSON and keeps the target (primary) and its result (secondary). */
class JsonWorkBlock(
    val json: JSONObject,
    val target: JsonTarget,
    val holder: TaggedHolder,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.primary = target
        holder.secondary = target.parse(json)
    }
}

/** The main-thread step: hands the parsed result to the target. */
class MainWorkBlock(
    val holder: TaggedHolder,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Casting primary to a non-null JsonTarget fails if the IO block has not stored the target
     * yet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.primary as JsonTarget).deliver(holder.secondary)
    }
}
