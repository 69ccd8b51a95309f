/*
 * A single callback that carries the on/off value.
 */
package unnamed;

/**
 * Told when a ToggleState's value changes.
 */
public interface ToggleListener {
    void onChanged(boolean enabled);
}
