/*
 * Holds an environment together with an integer kind that tells which environment the callback
 * serves; both are fixed at construction.
 */
package unnamed;

/**
 * A callback bound to the environment it belongs to; kind 0 is the component environment's.
 */
public final class EnvironmentCallback {
    public final int kind;
    public final Environment environment;

    public EnvironmentCallback(int kind, Environment environment) {
        this.kind = kind;
        this.environment = environment;
    }
}
