/*
 * Holds two public mutable fields, both null until assigned; the class declares no behaviour of
 * its own.
 */
package unnamed;

import android.media.AudioTrack;

/**
 * An audio sink that plays through an AudioTrack, routed to preferredDevice when one is set.
 */
public final class DefaultAudioOutput implements AudioOutput {
    public RoutingDevice preferredDevice;
    public AudioTrack audioTrack;
}
