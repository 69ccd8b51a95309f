/*
 * Parses the config URL into a Uri, builds a DataSpec from it and the URL string, and runs
 * DataSpecLoadTask with the preloader's data source factory on Dispatchers.IO.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriDataSpecLoader(
    val config: VideoConfig,
    val preloader: VideoPreloader
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataSourceFactory = preloader.dataSourceFactory
        val map = emptyMap<String, String>()
        val uri = Uri.parse(config.url)
        checkNotNull(uri) { "The uri must be set." }
        val spec = DataSpec(uri, 0L, 1, null, map, 0L, -1L, config.url, 0, null)
        withContext(Dispatchers.IO, DataSpecLoadTask(dataSourceFactory, spec))
    }
}
