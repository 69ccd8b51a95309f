/*
 * Covers three outcomes: ResultSuccess may hold null, ResultError keeps its Throwable, and
 * DataStoreBug is a single shared object.
 */
package unnamed

/**
 * The outcome of one read of a data store: a value, a read error, a final failure
 * (ResultFailure) or an uninitialised store (a bug).
 */
interface DataStoreResult

class ResultSuccess(val value: Any?) : DataStoreResult

class ResultError(val cause: Throwable) : DataStoreResult

object DataStoreBug : DataStoreResult
