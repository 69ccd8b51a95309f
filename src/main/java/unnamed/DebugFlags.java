/*
 * A static, non-volatile flag that starts false and can be changed from anywhere.
 */
package unnamed;

/** Whether debug checks and logs are on. */
public final class DebugFlags {
    public static boolean enabled = false;

    private DebugFlags() {
    }
}
