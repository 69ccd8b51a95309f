/*
 * Holds a media timeline's length and flags, starting as a placeholder. refresh runs the listener
 * when one is set and does nothing otherwise, so fields must be set before the call for the
 * listener to see them.
 */
package unnamed;

/**
 * A streaming media source's timeline state; refresh announces it to the listener.
 */
public final class StreamSource {
    public long duration;
    public boolean seekable;
    public boolean live;
    public boolean placeholder = true;
    public Runnable listener;

    public void refresh() {
        if (listener != null) {
            listener.run();
        }
    }
}
