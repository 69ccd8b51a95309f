/*
 * Keeps a list of PlayerHolder objects looked up by config id, and creates a holder the first time
 * an id is seen. preloadAndAwait makes sure a holder exists, then runs VideoPreloadTask and
 * UriDataSpecLoader at the same time in the given scope and reports whether both finished.
 * attachToView swaps the holder bound to a view, and both lookups scan the list in order and
 * return the first match.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class VideoPreloader(
    val dataSourceFactory: VideoDataSourceFactory,
    @JvmField val scope: CoroutineScope,
    val context: Context
) {
    @JvmField val players: ArrayList<PlayerHolder> = ArrayList()
    /**
     * Every holder created here shares this one four-permit semaphore.
     */
    val playerPool = kotlinx.coroutines.sync.Semaphore(4)

    suspend fun preloadAndAwait(config: VideoConfig): Boolean {
        var ok = false
        getOrCreateViewModel(config)
        val first = scope.async(block = VideoPreloadTask(config, this))
        val second = scope.async(block = UriDataSpecLoader(config, this))
        try {
            // awaitAll fails as soon as either job fails; only a PreloadException is caught and
            // turned into false, and any other failure propagates to the caller.
            awaitAll(first, second)
            ok = true
        } catch (e: PreloadException) {
            if (CommonUtils.isLoggable(4)) {
                Log.d("VideoCustomViewController", "Preloading failed for video with config=$config", e)
            }
        }
        return ok
    }

    fun attachToView(view: VideoPlayerView, config: VideoConfig) {
        // An empty URL, or mode 2 with a null id, is only reported to DebugLogger; the holder is
        // still created and attached.
        val valid = !(config.mode == 2 && config.id == null)
        if (config.url.length <= 0 || !valid) {
            if (DebugLogger.isEnabled) {
                DebugLogger.report("Video config is not valid: $config")
            }
        }
        val holder = getOrCreateViewModel(config)
        val old = view.viewModel
        // The previous holder is unbound before the new one is assigned, so the view never stays
        // bound to both.
        if (old != null) {
            view.unbindPlayer(old)
        }
        view.viewModel = holder
        view.config = holder.config
        // A view that is not attached gets its holder and config here, but the player is not
        // bound.
        if (view.isAttachedToWindow) {
            view.bindPlayer(holder)
        }
    }

    fun findViewModelById(id: String): PlayerHolder? {
        var holder: PlayerHolder?
        val found = players.iterator()
        while (true) {
            if (!found.hasNext()) {
                holder = null
                break
            }
            val candidate = found.next()
            if (candidate.id == id) {
                holder = candidate
                break
            }
        }
        if (holder == null && DebugLogger.isEnabled) {
            DebugLogger.report("VideoViewModel was not found for video with id=$id")
        }
        return holder
    }

    fun getOrCreateViewModel(config: VideoConfig): PlayerHolder {
        var holder: PlayerHolder?
        val found = players.iterator()
        while (true) {
            if (!found.hasNext()) {
                holder = null
                break
            }
            val candidate = found.next()
            // Ids are compared with ==, so a null config.id matches the first holder whose id is
            // also null, and configs without an id share that holder.
            if (candidate.id == config.id) {
                holder = candidate
                break
            }
        }
        if (holder == null) {
            val newHolder = PlayerHolder(
                config,
                dataSourceFactory,
                playerPool,
                this,
                context
            )
            // The new holder is appended to the list, so later calls with the same id return it
            // instead of creating another.
            players.add(newHolder)
            holder = newHolder
        }
        return holder
    }
}
