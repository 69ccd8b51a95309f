/*
 * Runs a CardLoadContinuation for every card JSON in keys on dispatcher. It records each run's
 * time in a LongArray indexed like keys, then stores that array in cards under scope.
 */
package unnamed

import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Parses the templates of each card JSON in keys with CardLoadContinuation off the main thread,
 * and stores the milliseconds each took under scope in cards, one slot per JSON.
 */
internal suspend fun CardsLoader.process(
    scope: String,
    keys: List<*>,
) {
    view.showStatus("Parsing templates…")
    val times = LongArray(keys.size)
    withContext(dispatcher) {
        keys.forEachIndexed { i, json ->
            val step = CardLoadContinuation(this@process, json as JSONObject, null)
            times[i] = (step.invoke(this, null) as TimedValue).time
        }
    }
    // This runs only after every entry has been parsed; an empty keys list stores an empty array.
    cards[scope] = times
}
