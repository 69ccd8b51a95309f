/*
 * Checked exception for a failed audio track write that carries the error code, the track format
 * and a recoverable flag for whoever catches it.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final TrackFormat audioFormat;
    public final int errorCode;
    public final boolean recoverable;

    public AudioWriteException(int errorCode, TrackFormat audioFormat, boolean recoverable) {
        super(MessageText.prefixed(errorCode, "AudioTrack write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.audioFormat = audioFormat;
    }
}
