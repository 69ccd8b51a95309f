/*
 * Immutable description of a card video, set once in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A card video: its url, the id that shares one player between views (mode 2 requires it), the
 * player mode (ZOrder) and the poster shown until the first frame (may be null).
 */
public final class VideoConfig {
    public final String url;
    public final String id;
    public final int mode;
    public final int playerMode;
    public final Bitmap preview;

    public VideoConfig(String url, String id, int mode, int playerMode, Bitmap preview) {
        this.url = url;
        this.id = id;
        this.mode = mode;
        this.playerMode = playerMode;
        this.preview = preview;
    }

    @Override
    public String toString() {
        // The preview bitmap is left out of the string.
        return "VideoConfig(url=" + url + ", id=" + id + ", mode=" + mode + ", playerMode=" + playerMode + ")";
    }
}
