/*
 * Holds the initialization data list, stored as given, and the service channel the decoder was
 * created for.
 */
package unnamed;

import java.util.List;

/**
 * Decoder of CEA-708 captions of one service channel.
 */
public class Cea708SubtitleDecoder implements CaptionDecoder {
    public final List initData;
    public final int channel;

    public Cea708SubtitleDecoder(List initData, int channel) {
        this.initData = initData;
        this.channel = channel;
    }
}
