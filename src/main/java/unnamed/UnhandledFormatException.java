/*
 * Checked exception whose message appends the input format's string form to "Unhandled input
 * format: ".
 */
package unnamed;

/**
 * An audio processor cannot handle the given input format.
 */
public class UnhandledFormatException extends Exception {
    public UnhandledFormatException(StreamFormat inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
    }
}
