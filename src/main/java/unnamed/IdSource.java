/*
 * Has a single method, so a lambda can supply an int id on demand.
 */
package unnamed;

/**
 * Resolves an id that is not known in advance; {@link ThemeAttrRef#getStep} asks it when its own id
 * is -1.
 */
public interface IdSource {
    int resolveId();
}
