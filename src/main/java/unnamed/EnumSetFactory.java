/*
 * Creates an empty EnumSet from a generic type such as EnumSet<Mode>, taking the element enum from
 * the first type argument.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/** New empty EnumSets of the type's element enum. */
public final class EnumSetFactory implements ObjectFactory {
    public final Type type;

    public EnumSetFactory(Type type) {
        this.type = type;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object construct() {
        // A raw EnumSet class, or a type argument that is not a plain class (such as a wildcard or
        // a type variable), cannot name the enum, so construction fails.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new IllegalStateException("Invalid EnumSet type: " + type);
    }
}
