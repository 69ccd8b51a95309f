/*
 * Keeps the initialization data list as it is given, without copying it.
 */
package unnamed;

import java.util.List;

/**
 * Decoder of SSA subtitles, set up from the format's initialization data.
 */
public class SsaSubtitleDecoder implements CaptionDecoder {
    public final List initData;

    public SsaSubtitleDecoder(List initData) {
        this.initData = initData;
    }
}
