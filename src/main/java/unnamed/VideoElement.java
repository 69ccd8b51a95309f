/*
 * Layout leaf for a video div. value is fixed at construction and returned by getProperties, while
 * sources, config, preview and trackInfo are mutable fields the constructor leaves null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Layout node showing a video; it has no child nodes. It carries the video div's source uris (the
 * first is played), its playback settings, its preview (may be null) and its event action lists.
 */
public final class VideoElement extends Element {
    public final ElementProperties value;
    public ArrayList sources;
    public PlayerConfig config;
    public Bitmap preview;
    public TrackInfo trackInfo;

    public VideoElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
