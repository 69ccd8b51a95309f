/*
 * Holds one shared zero-length byte array; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Shared HTTP constants.
 */
public final class HttpUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private HttpUtil() {
    }
}
