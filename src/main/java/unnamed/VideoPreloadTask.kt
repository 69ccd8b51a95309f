/*
 * Preloads one video: it gets or creates the config's holder from the preloader, takes a permit
 * from the preloader's player pool, then on the main thread prepares the holder's player and
 * suspends until the player reports ready or an error. The permit is held for the whole wait, so
 * the pool limits how many players prepare at once. Cancelling the caller cancels the wait and
 * releases the permit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Prepares the config's player and waits until it is ready, with at most the pool's number of
 * players preparing at once. A player that fails to read its source fails with PreloadException.
 */
class VideoPreloadTask(
    val config: VideoConfig,
    val preloader: VideoPreloader
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The holder is fetched before the permit is taken, so only the prepare-and-wait step
        // counts against the pool.
        val holder = preloader.getOrCreateViewModel(config)
        preloader.playerPool.withPermit {
            // The player is read and prepared on the main thread, while the permit is taken on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                val player = holder.player
                // A player that is already ready or ended needs no prepare; returning here
                // releases the permit at once.
                if (player.playbackState == PlaybackPlayer.STATE_READY || player.playbackState == PlaybackPlayer.STATE_ENDED) {
                    return@withContext
                }
                // The listener is added before prepare(), so a state change raised during prepare
                // is not missed.
                suspendCancellableCoroutine<Unit> { cont ->
                    player.addListener(object : PlaybackPlayer.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            if (playbackState == PlaybackPlayer.STATE_READY) {
                                // The listener is removed before resuming, so a later ready state
                                // cannot resume the continuation a second time; buffering and
                                // other states leave the wait going.
                                player.listeners.remove(this)
                                cont.resume(Unit)
                            }
                        }

                        override fun onPlayerError(error: Exception) {
                            player.listeners.remove(this)
                            // The PreloadException carries the url and the cause, leaves
                            // withPermit and so frees the permit.
                            cont.resumeWithException(PreloadException("Cannot prepare ${config.url}", error))
                        }
                    })
                    player.prepare()
                }
            }
        }
    }
}
