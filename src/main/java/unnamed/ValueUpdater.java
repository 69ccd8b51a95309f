/*
 * Callback receiving a variable's new value.
 */
package unnamed;

/**
 * Pushes a variable's new value into the bound view.
 */
public interface ValueUpdater {
    void onValueChanged(Object value);
}
