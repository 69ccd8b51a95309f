/*
 * Contract for reading one scaled animation value from a JSON reader.
 */
package unnamed;

/**
 * Reads one animation value from JSON, scaled by the given factor.
 */
public interface ValueParser {
    Object scaleValue(AnimationJsonReader reader, float scale);
}
