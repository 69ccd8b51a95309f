/*
 * Warms up the component and assets, waits one second, then runs process, showing a status before
 * and after.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun CardsLoader.parseCoroutine(
    scope: String,
    keys: List<*>,
) {
    view.showStatus("Warming up…")
    context.div2Component.prepare()
    AppAssets.preload()
    delay(1000L)

    process(scope, keys)

    view.showStatus("Finished")
}
