/*
 * Implementations supply both their JSON output and a hash value.
 */
package unnamed;

/**
 * A JSON entity held by one case of a sealed div entity: it writes itself out and has a cached
 * hash.
 */
public interface KeySource extends JsonSerializable {
    int computeHash();
}
