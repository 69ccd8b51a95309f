package unnamed;

/**
 * Where a reported parsing error came from.
 */
public interface ErrorSource {
}
