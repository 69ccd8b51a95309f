/*
 * Declares both directions of a binding between a view and a variable: the view reports its
 * changes, and an installed updater pushes variable changes back.
 */
package unnamed;

/**
 * A view bound to a variable both ways: the view reports its value through onValueChanged, and the
 * variable's changes reach the view through the updater it is given.
 */
public interface TwoWayBinding {
    void onValueChanged(Object value);

    void setValueUpdater2(ValueUpdater updater);
}
