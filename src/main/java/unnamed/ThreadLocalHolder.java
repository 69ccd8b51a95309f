/*
 * Shares one static ThreadLocal, which gives each thread its own value slot.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
