/*
 * Holds the MIME type and channel a decoder was created for, both fixed at construction.
 */
package unnamed;

/**
 * Decoder of CEA-608 captions of one MIME type and accessibility channel.
 */
public class Cea608SubtitleDecoder implements CaptionDecoder {
    public final String mimeType;
    public final int channel;

    public Cea608SubtitleDecoder(String mimeType, int channel) {
        this.mimeType = mimeType;
        this.channel = channel;
    }
}
