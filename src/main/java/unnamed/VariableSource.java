/*
 * Lookup contract mapping a variable name to its current value.
 */
package unnamed;

/**
 * Gives expression functions the current value of a variable by name, or null when there is none.
 */
public interface VariableSource {
    Object getValue(String name);
}
