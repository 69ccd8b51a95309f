/*
 * Immutable description of one declared parameter: its DataType and a vararg flag. When the flag
 * is set, the parameter accepts any number of arguments of that type.
 */
package unnamed;

/**
 * A declared function parameter: its type, and whether it takes any number of values (vararg).
 */
public final class Parameter {
    public final DataType type;
    public final boolean isVariadic;

    public Parameter(DataType type, boolean isVariadic) {
        this.type = type;
        this.isVariadic = isVariadic;
    }
}
