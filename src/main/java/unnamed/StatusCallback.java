/*
 * Receives status messages and items and reports whether it is enabled.
 */
package unnamed;

public interface StatusCallback {

    void onMessage(final String message);

    void onItems(final StatusItem... items);

    boolean isEnabled();
}
