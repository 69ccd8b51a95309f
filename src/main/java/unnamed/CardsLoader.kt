/*
 * Loads cards off the main thread and shows them in a list. JSON templates are parsed on a
 * single-thread dispatcher into a map that shares the loader's cache. The loader then attaches a
 * card adapter to the host's list and scrolls it to the bottom. Call parseTemplates before
 * building cards from its map, and attachAdapter before scrollToEnd, because scrolling needs a
 * filled list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

class CardsLoader(
    val context: DivContextWrapper,
    val view: ViewHolderHost,
) {
    val cache = TaggedHolder(PoolFactory(2), 14, PoolReset(7))
    val logger = CardLogger(context, 4)
    @JvmField val cards = linkedMapOf<Any?, Any?>()

    val job = SupervisorJob()
    val scope = Dispatchers.Main + job + ExceptionHandler(view)
    val dispatcher = newSingleThreadContext("CardsLoader")

    suspend fun attachAdapter(adapter: CardsAdapter) {
        (view.listView as RecyclerView).adapter = adapter
        // Waits one frame so the new adapter can lay out before the fixed one-second pause.
        awaitFrame()
        delay(1000L)
    }

    suspend fun parseTemplates(jsons: List<*>): TemplateMap {
        view.showStatus("Parsing templates…")
        val templates = TemplateMap(TemplateKeys.DEFAULT, cache)
        withContext(dispatcher) {
            for (json in jsons) {
                templates.parse(json)
            }
        }
        return templates
    }

    suspend fun scrollToEnd() {
        // Moves 24 pixels per frame until the list can scroll no further down, so a short or empty
        // list exits at once.
        while ((view.listView as RecyclerView).canScrollVertically(1)) {
            (view.listView as RecyclerView).scrollBy(0, 24)
            awaitFrame()
        }
        delay(1000L)
    }
}
