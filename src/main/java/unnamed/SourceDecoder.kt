/*
 * A single-method decoder; decode suspends, so it must be called from a coroutine.
 */
package unnamed

/**
 * Decodes one image source into a drawable result.
 */
interface SourceDecoder {
    suspend fun decode(): DecodedImage
}
