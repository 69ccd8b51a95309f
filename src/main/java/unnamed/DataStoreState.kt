/*
 * EmptyState is a single shared object. DataStoreValue is a data class, so it gets equals and
 * hashCode over both of its fields.
 */
package unnamed

/**
 * What the regression screen's stored data holds: nothing yet (EmptyState) or a loaded value.
 */
sealed interface DataStoreState

object EmptyState : DataStoreState

/**
 * A loaded regression case: its properties and the card JSON to show.
 */
data class DataStoreValue(val properties: Any?, val content: Any?) : DataStoreState
