package unnamed;

/**
 * A database that data-access objects prepare their statements on.
 */
public abstract class DatabaseHandle {
}
