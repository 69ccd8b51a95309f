package unnamed;

/**
 * A session made by a SessionFactory.
 */
public class Session {
}
