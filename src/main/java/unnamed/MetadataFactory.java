/*
 * Tells whether a track format has a metadata decoder and creates one.
 */
package unnamed;

/**
 * Makes metadata decoders by MIME type.
 */
public interface MetadataFactory {
    boolean isSupportedFormat(TrackFormat format);

    MetadataDecoder createDecoder(TrackFormat format);
}
