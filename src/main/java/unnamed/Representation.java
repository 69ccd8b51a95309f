/*
 * Holds a stream format's id, mime type and bitrate as immutable fields.
 */
package unnamed;

/**
 * The format of one representation of a media stream: its id, mime type and bitrate.
 */
public final class Representation {
    public final String id;
    public final String mimeType;
    public final int bitrate;

    public Representation(String id, String mimeType, int bitrate) {
        this.id = id;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
    }
}
