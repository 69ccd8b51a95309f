/*
 * Each instance holds either a kind number or a callback. The int constructor leaves callback
 * null, and the callback constructor sets kind to -1.
 */
package unnamed;

/**
 * Maps a screen's div actions: through an activity callback, or by kind (16: the Lottie
 * extension's). DEFAULT is the shared one of kind 0.
 */
public final class DefaultMapper {
    public static final DefaultMapper DEFAULT = new DefaultMapper(0);

    public final int kind;
    public final ActivityCallback callback;

    public DefaultMapper(int kind) {
        this.kind = kind;
        this.callback = null;
    }

    public DefaultMapper(ActivityCallback callback) {
        this.kind = -1;
        this.callback = callback;
    }
}
