package unnamed;

/**
 * Reads one animation value from JSON, scaled by the given factor.
 */
public interface ValueParser {
    Object scaleValue(jf2 reader, float scale);
}
