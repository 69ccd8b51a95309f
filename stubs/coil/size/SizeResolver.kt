// Stand-in for Coil's coil.size.SizeResolver (AAR only).
@file:JvmName("SizeResolvers")

package coil.size

import unnamed.SizeSpec

/** Gives the size to load an image at. */
fun interface SizeResolver {
    /**
     * Returns SizeSpec; Coil's resolver returns Size.
     */
    suspend fun size(): SizeSpec
}

/** A resolver of a fixed size. */
@JvmName("create")
fun SizeResolver(size: SizeSpec): SizeResolver = SizeResolver { size }
