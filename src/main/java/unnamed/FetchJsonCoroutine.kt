/*
 * Reads a named JSON file from the repository on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JsonRepository.fetchJsonCoroutine(
    name: String,
) = withContext(Dispatchers.IO) {
    readJson(name)
}
