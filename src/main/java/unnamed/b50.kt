package unnamed

/**
 * Decodes one image source into a drawable result.
 */
interface b50 {
    suspend fun a(): DecodedImage
}
