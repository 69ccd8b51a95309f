/*
 * Abstract event listener with one shared default instance; subclasses must implement handle and
 * may override the empty onResult.
 */
package unnamed;

public abstract class ListenerBase {
    public static final DefaultListener DEFAULT = new DefaultListener();

    public abstract void handle(ListenerEvent event);

    public void onResult(OperationResult result) {
    }
}
