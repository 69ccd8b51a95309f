package unnamed

import kotlinx.coroutines.delay

internal suspend fun CardsPresenter.parseCoroutine(
    scope: String,
    keys: List<*>,
) {
    view.showStatus("Warming up…")
    context.component.prepare()
    AppAssets.preload()
    // Fixed one-second pause between warm-up and processing.
    delay(1000L)

    process(scope, keys)

    view.showStatus("Finished")
}
