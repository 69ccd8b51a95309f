/*
 * Unchecked exception for field reading. Its factories build the message from the key and the
 * value, and typeMismatch also names the value's runtime class, or "null" for a null value.
 */
package unnamed;

/**
 * A div JSON field could not be read: missing, of the wrong type, or rejected by its validator.
 */
public final class ParsingException extends RuntimeException {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParsingException missingValue(String key) {
        return new ParsingException("Value for key '" + key + "' is missing", null);
    }

    public static ParsingException invalidValue(String key, Object value, Throwable cause) {
        // For example, key "size" and value -1 give "Value '-1' for key 'size' is not valid".
        return new ParsingException("Value '" + value + "' for key '" + key + "' is not valid", cause);
    }

    public static ParsingException typeMismatch(String key, Object value, Throwable cause) {
        // For example, value 5 for key "text" ends with "has wrong type java.lang.Integer".
        return new ParsingException("Value '" + value + "' for key '" + key + "' has wrong type " + (value == null ? "null" : value.getClass().getName()), cause);
    }
}
