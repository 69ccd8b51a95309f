/*
 * Keeps the frame predicate fixed at construction in a final field; a null is stored as given.
 */
package unnamed;

/**
 * Decoder of ID3 tags; the predicate, when set, chooses the frames to decode.
 */
public class Id3TagDecoder implements MetadataDecoder {
    public final Callback framePredicate;

    public Id3TagDecoder(Callback framePredicate) {
        this.framePredicate = framePredicate;
    }
}
