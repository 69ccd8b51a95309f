/*
 * A ListenerBase whose handle method has an empty body, so every event is dropped.
 */
package unnamed;

/**
 * The listener used when none is given: it ignores every event.
 */
public final class DefaultListener extends ListenerBase {
    @Override
    public void handle(ListenerEvent event) {
    }
}
