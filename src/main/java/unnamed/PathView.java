/*
 * A single-method interface through which implementers report the StatePath they display.
 */
package unnamed;

/**
 * A view that shows the state at a state path.
 */
public interface PathView {
    StatePath getPath();
}
