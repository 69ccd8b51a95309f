/*
 * Callback contract for player and loader lifecycle events. Every hook takes no argument except
 * message, metadata and error, which carry their payload.
 */
package unnamed;

/**
 * Player, media and loader event callbacks.
 */
public interface ValueReader {
    void onCancel();

    void onClear();

    void onComplete();

    void onDetach();

    void onFlush();

    void onMessage(String message);

    void onPause();

    void onPrepare();

    void onRelease();

    void onSkip();

    void onInit();

    void onStart();

    void onStop();

    void onEject();

    void onMetadata(MetadataItem item);

    void onError(Exception error);
}
