/*
 * Turns a JSON file into a one-value flow of DataStoreResult. read checks that the file exists,
 * parses it, and maps I/O and JSON failures to ResultError.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONException
import org.json.JSONObject

/**
 * The regression screen's stored data: a JSON file {properties, card}. A missing file reads as
 * EmptyState; a file that can't be read or parsed fails the data flow with its cause.
 */
class Repository(val file: File) {
    /**
     * The file is read inside the flow, so each collection reads it again.
     */
    val data: Flow<Any?> = flow {
        flowOf(read()).collect(CollectorAdapter(1, this))
    }

    private fun read(): DataStoreResult = try {
        if (!file.exists()) {
            ResultSuccess(EmptyState)
        } else {
            val json = JSONObject(file.readText())
            // properties may be absent, in which case it becomes null; a missing or non-object
            // card throws JSONException.
            ResultSuccess(DataStoreValue(json.opt("properties"), json.getJSONObject("card")))
        }
    } catch (e: IOException) {
        ResultError(e)
    } catch (e: JSONException) {
        ResultError(e)
    }
}
