/*
 * Creates objects of rawType without calling any constructor, using Gson's UnsafeAllocator; type
 * is kept only for the error message.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;

/**
 * Allocates instances without running a constructor, through Gson's allocator (for types with no
 * no-arg constructor).
 */
public final class UnsafeFactory implements ObjectFactory {
    public final Class<?> rawType;
    public final Type type;

    public UnsafeFactory(Class<?> rawType, Type type) {
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            // Fields get Java default values (null, 0, false), because no constructor or field
            // initializer runs.
            return UnsafeAllocator.INSTANCE.newInstance(rawType);
        } catch (Exception e) {
            // Any allocator failure is rethrown unchecked, naming the generic type and keeping the
            // original cause.
            throw new RuntimeException("Unable to invoke no-args constructor for " + type + ". Registering an InstanceCreator for this type may fix this problem.", e);
        }
    }
}
