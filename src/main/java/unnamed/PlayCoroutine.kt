/*
 * Ties a player holder to a view while the collection runs. An idle player is prepared once, then
 * each poster value updates the view until collection ends.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs while a holder is bound to a view: prepares an idle player and shows the holder's poster
 * until the first frame. completion is the launching coroutine's, when there is one.
 */
class PlayCoroutine(
    val holder: PlayerHolder,
    val view: VideoPlayerView,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (holder.player.playbackState == PlaybackPlayer.STATE_IDLE) {
            holder.player.prepare()
        }
        // Every emitted value replaces the image: null hides the poster view and a bitmap shows
        // it.
        holder.poster.collect { value ->
            val bitmap = value as Bitmap?
            view.posterView.setImageBitmap(bitmap)
            view.posterView.visibility = if (bitmap != null) View.VISIBLE else View.GONE
        }
    }
}
