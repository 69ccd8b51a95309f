/*
 * A serializable GenericArrayType whose component type is canonicalized when constructed. Equality
 * goes through SafeCasts.typeEquals, so it can match other GenericArrayType implementations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = SafeCasts.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object other) {
        // Accepts any GenericArrayType, not only this class, so the comparison is structural.
        return other instanceof GenericArrayType && SafeCasts.typeEquals(this, (GenericArrayType)other);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a component rendered as List<String> prints as List<String>[].
        return SafeCasts.typeToString(this.componentType) + "[]";
    }
}
