package unnamed;

/**
 * Reflection entry: a.b(class) gives the Kotlin class of a Java class.
 */
public final class la3 {
    public static final la3 a = new la3();

    public kotlin.reflect.KClass b(Class type) {
        return ReflectionSupport.factory.getOrCreateKotlinClass(type);
    }
}
