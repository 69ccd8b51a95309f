/*
 * Holds the LazyInstance for the failure filter, so the filter is built only when first asked for
 * and shared after that.
 */
package unnamed;

/**
 * What card parsing runs with: the filter of its failures, made on first use.
 */
public final class ParsingEnvironment {
    public final LazyInstance failureFilter;

    public ParsingEnvironment(LazyInstance failureFilter) {
        this.failureFilter = failureFilter;
    }
}
