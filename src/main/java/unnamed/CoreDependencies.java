/*
 * Lets the host switch metrics on and supply their config lazily.
 */
package unnamed;

/**
 * The application-level dependencies: whether metrics are enabled and where their config comes
 * from.
 */
public interface CoreDependencies {
    boolean isEnabled();

    LazyValue getMetricsConfigProvider();
}
