/*
 * Pairs a type with its raw class; the raw class is derived from the canonicalized type, so the
 * canonical form must be computed first.
 */
package unnamed;

import java.lang.reflect.Type;

/** A (possibly generic) type with its raw class. */
public final class TypeDescriptor {
    public final Type type;
    public final Class<?> rawType;

    public TypeDescriptor(Type type) {
        this.type = TypeHelper.canonicalize(type);
        this.rawType = TypeHelper.rawTypeOf(this.type);
    }
}
