/*
 * Static helper that sets or clears an AudioTrack's preferred output device.
 */
package unnamed;

import android.media.AudioTrack;

/**
 * Routes an AudioTrack (API 23).
 */
public final class AudioTrackRouting {

    /** A null device clears the track's preferred device. */
    public static void applyPreferredDevice(AudioTrack audioTrack, RoutingDevice preferredDevice) {
        // Passes the wrapped AudioDeviceInfo; setPreferredDevice needs API 23.
        audioTrack.setPreferredDevice(preferredDevice == null ? null : preferredDevice.audioDeviceInfo);
    }
}
