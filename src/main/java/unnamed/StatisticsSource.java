package unnamed;

/**
 * Something usage actions are applied to.
 */
public interface StatisticsSource {
}
