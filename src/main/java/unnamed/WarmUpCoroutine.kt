/*
 * Runs the whole pipeline: warm-up, then reading the JSON files and parsing first templates and
 * then cards on the loader's single thread, then binding the cards to a new adapter and scrolling
 * to the end.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CardsLoader.warmUpCoroutine(
    names: Array<String>,
) {
    view.showStatus("Warming up…")
    context.div2Component.prepare()
    AppAssets.preload()
    delay(1000L)

    view.showStatus("Reading JSON files…")
    val jsons = withContext(dispatcher) {
        names.map { name -> JsonRepository.read(context, name) }
    }
    val templates = parseTemplates(jsons)

    view.showStatus("Parsing cards…")
    val data = withContext(dispatcher) {
        // Templates from every file are parsed before any cards, so a card in any file can use any
        // template.
        jsons.flatMap { json -> DivPicaFacade(json).parseCards(templates) }
    }

    val adapter = CardsAdapter(context)
    adapter.items = data.toList()
    adapter.notifyDataSetChanged()
    adapter.listener = OverscrollHandler(6, this)
    attachAdapter(adapter)
    scrollToEnd()

    cards.clear()
    view.showStatus("Finished")
}
