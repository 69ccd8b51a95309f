/*
 * Sets the preferred output device on an audio sink by wrapping the given device object, storing
 * it on the sink, and applying it at once to the sink's current track if one exists.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioRoutingUtil {

    public static void setPreferredDevice(AudioOutput audioSink, Object o) {
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) o;
        DefaultAudioOutput defaultAudioSink = (DefaultAudioOutput) audioSink;
        RoutingDevice preferredDevice;
        if (audioDeviceInfo == null) {
            preferredDevice = null;
        } else {
            // getClass() fails with a NullPointerException when the sink is null, before any state
            // changes.
            defaultAudioSink.getClass();
            preferredDevice = new RoutingDevice(audioDeviceInfo);
        }
        defaultAudioSink.preferredDevice = preferredDevice;
        AudioTrack audioTrack = defaultAudioSink.audioTrack;
        // When no track exists yet, only the stored field changes.
        if (audioTrack != null) {
            AudioTrackRouting.applyPreferredDevice(audioTrack, preferredDevice);
        }
    }
}
