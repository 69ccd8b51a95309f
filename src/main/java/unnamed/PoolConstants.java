/*
 * Exposes one shared Pool, built once with the argument 21, as a constant.
 */
package unnamed;

public interface PoolConstants {
    public static final Pool DEFAULT_POOL = new Pool(21);
}
