/*
 * Marker interface that extends Link without adding any members of its own.
 */
package unnamed;

public interface ExtendedLink extends Link {
}
