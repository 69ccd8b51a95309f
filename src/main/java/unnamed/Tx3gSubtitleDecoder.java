/*
 * Caption decoder that keeps, by reference, the initialization data list it was given.
 */
package unnamed;

import java.util.List;

/**
 * Decoder of tx3g subtitles, set up from the format's initialization data.
 */
public class Tx3gSubtitleDecoder implements CaptionDecoder {
    public final List initData;

    public Tx3gSubtitleDecoder(List initData) {
        this.initData = initData;
    }
}
