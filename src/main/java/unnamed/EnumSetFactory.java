package unnamed;

import java.lang.reflect.Type;

/** The maker of new empty EnumSets of the type's element enum. */
public final class EnumSetFactory implements ObjectFactory {
    public final Type type;

    public EnumSetFactory(Type type) {
        this.type = type;
    }
}
