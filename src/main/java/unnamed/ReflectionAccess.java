/*
 * Holds the single factory instance used to turn property references into KProperty0.
 */
package unnamed;

import kotlin.reflect.KProperty0;

/**
 * Builds the reflected form of property references. Without kotlin-reflect on the class path the
 * reference is its own reflected form, as in Kotlin's base ReflectionFactory.
 */
public final class ReflectionAccess {
    public static final ReflectionAccess factory = new ReflectionAccess();

    private ReflectionAccess() {
    }

    public KProperty0 createProperty0(ReflectiveProperty0Base property) {
        // Returns the argument itself, since the reference already is a KProperty0.
        return property;
    }
}
