package unnamed;

/**
 * Where the default chain element takes its elements from.
 */
public interface ElementSource {
}
