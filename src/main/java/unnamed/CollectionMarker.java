package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java collection type that Kotlin maps to its read-only collection interfaces.
 */
public interface CollectionMarker extends KMappedMarker {
}
