/*
 * Wraps one platform AudioDeviceInfo, fixed at construction, as a routing target.
 */
package unnamed;

import android.media.AudioDeviceInfo;

/**
 * An audio output device to route playback to.
 */
public final class RoutingDevice {
    public final AudioDeviceInfo audioDeviceInfo;

    public RoutingDevice(AudioDeviceInfo audioDeviceInfo) {
        this.audioDeviceInfo = audioDeviceInfo;
    }
}
