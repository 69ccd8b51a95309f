/*
 * Immutable pair of a source class and a target class, recorded together for a registry lookup.
 */
package unnamed;

/**
 * A registry entry that turns values of sourceClass into values of targetClass.
 */
public final class TypeEntry {
    public final Class sourceClass;
    public final Class targetClass;

    public TypeEntry(Class sourceClass, Class targetClass) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
