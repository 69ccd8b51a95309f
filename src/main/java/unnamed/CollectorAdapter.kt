/*
 * Routes each value from a flow to one of three handlers, chosen by kind. Kind 0 takes a state
 * value and starts card loading on an activity. Kind 1 takes a result and either forwards it or
 * throws. Any other kind takes a bitmap and shows it as a video poster.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.yandex.divkit.regression.RegressionActivity
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as DataStoreState
                // Empty states and states that are not values are ignored, so nothing loads until
                // real content arrives.
                if (state != EmptyState && state is DataStoreValue) {
                    val activity = target as RegressionActivity
                    activity.properties = state.properties
                    activity.cardsViewModel.value.loader.load(
                        state.content,
                        ActivityAction(21, activity)
                    )
                }
            }
            // Only a success reaches the downstream collector; a failure or error rethrows its
            // cause, which ends collection.
            1 -> when (val result: DataStoreResult = value as DataStoreResult) {
                is ResultFailure -> throw result.cause
                is ResultError -> throw result.cause
                is ResultSuccess -> (target as FlowCollector<Any?>).emit(result.value)
                is DataStoreBug -> throw IllegalStateException(BUG_MESSAGE)
            }
            else -> {
                val bitmap = value as Bitmap?
                val videoView = target as VideoPlayerView
                videoView.posterView.setImageBitmap(bitmap)
                // A null bitmap hides the poster instead of leaving an empty view on screen.
                videoView.posterView.visibility = if (bitmap != null) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        const val BUG_MESSAGE =
            "This is a bug in DataStore. Please file a bug at: " +
                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
    }
}
