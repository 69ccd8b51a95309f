package unnamed;

/**
 * A branch that should be unreachable was reached: an unknown kind or ordinal.
 */
public class NoDataException extends RuntimeException {
    public NoDataException() {
    }
}
