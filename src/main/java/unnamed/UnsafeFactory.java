package unnamed;

import java.lang.reflect.Type;

/** The maker of instances allocated without a constructor (for types with no no-arg constructor). */
public final class UnsafeFactory implements ObjectFactory {
    public final Class<?> rawType;
    public final Type type;

    public UnsafeFactory(Class<?> rawType, Type type) {
        this.rawType = rawType;
        this.type = type;
    }
}
