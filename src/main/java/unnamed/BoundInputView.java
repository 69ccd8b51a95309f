/*
 * Single-method interface by which an input view receives its ValueUpdater.
 */
package unnamed;

/**
 * An input view that reports its value to an updater.
 */
public interface BoundInputView {
    void setValueUpdater(ValueUpdater updater);
}
