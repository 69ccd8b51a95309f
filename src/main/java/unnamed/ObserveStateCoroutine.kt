/*
 * Feeds each search state into the activity's loading handler and suspends for as long as
 * collection runs.
 */
package unnamed

import com.yandex.divkit.regression.RegressionActivity

internal suspend fun RegressionActivity.observeStateCoroutine() {
    val viewModel = searchViewModel.value
    val adapter = CollectorAdapter(0, this)

    viewModel.state.collect(adapter)
}
