package unnamed;

/**
 * What an expression is evaluated against. store holds the variables (a VariableSource for the
 * functions that read variables).
 */
public class Environment {
    public final Object store;

    public Environment(Object store) {
        this.store = store;
    }
}
