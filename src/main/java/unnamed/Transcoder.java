/*
 * Single-method contract that maps a slot to another slot under the given options.
 */
package unnamed;

/**
 * Turns one decoded resource into another.
 */
public interface Transcoder {
    Slot applyConfig(Slot slot, TranscodeOptions options);
}
