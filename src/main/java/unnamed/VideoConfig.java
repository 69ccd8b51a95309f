package unnamed;

/**
 * A video to play: its url.
 */
public final class VideoConfig {
    public final String url;

    public VideoConfig(String url) {
        this.url = url;
    }
}
