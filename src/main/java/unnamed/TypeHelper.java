/*
 * Normalizes reflection types and resolves a type to the class it erases to. Array classes are
 * rewritten as generic array types, so both forms of array go through the same path.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/** Reflection type helpers (as Gson's type utilities): canonical form and raw class of a Type. */
public final class TypeHelper {
    private TypeHelper() {
    }

    /** Array classes become generic array types over their canonical component; others stay. */
    public static Type canonicalize(Type type) {
        if (type instanceof Class && ((Class<?>) type).isArray()) {
            // Recurses on the component type, so int[][] becomes a generic array of a generic
            // array of int.
            return new GenericArrayTypeImpl(canonicalize(((Class<?>) type).getComponentType()));
        }
        return type;
    }

    public static Class<?> rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // Builds a zero-length array of the component's raw class only to obtain its array
            // class: a generic array of List<String> gives List[].class.
            return Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable erases to Object here, and its bounds are ignored.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is used; for ? super Integer that upper bound is Object,
            // so Object is returned.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        // Null and any other Type implementation end here, and a null type is named as "null" in
        // the message.
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }
}
