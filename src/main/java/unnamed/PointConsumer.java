/*
 * Single-method sink for FloatPoint values handed on by a listener.
 */
package unnamed;

/**
 * Takes the points that a listener hands on.
 */
public interface PointConsumer {
    void accept(FloatPoint point);
}
