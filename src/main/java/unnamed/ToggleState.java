/*
 * Plain mutable holder whose public fields start as false and null.
 */
package unnamed;

/**
 * An on/off value and the listener told of its changes.
 */
public final class ToggleState {
    public boolean enabled;
    public Object listener;
}
