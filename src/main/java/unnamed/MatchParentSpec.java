/*
 * Wraps the expression for the weight, which serialization writes under the weight key.
 */
package unnamed;

/** A match-parent size with its optional weight. */
public final class MatchParentSpec {
    public final Expression weight;

    public MatchParentSpec(Expression weight) {
        this.weight = weight;
    }
}
