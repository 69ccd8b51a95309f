/*
 * Exposes one instance under two names, factory and FACTORY. Its methods either forward to
 * Kotlin's runtime helpers or build fixed text.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Text and class objects for compiled Kotlin functions, as kotlin.jvm.internal.Reflection gives
 * them when kotlin-reflect is not on the class path.
 */
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();
    public static final ReflectionSupport FACTORY = factory;

    private ReflectionSupport() {
    }

    public String renderLambdaToString(ArityProvider lambda) {
        return Reflection.renderLambdaToString(lambda);
    }

    public String renderToString(FunctionReference reference) {
        // <init> is the JVM name of constructors; a reference named foo renders as function foo
        // (Kotlin reflection is not available).
        return "<init>".equals(reference.name)
                ? "constructor (Kotlin reflection is not available)"
                : "function " + reference.name + " (Kotlin reflection is not available)";
    }

    public KClass getOrCreateKotlinClass(Class javaClass) {
        // Wraps the Java class in Kotlin's class object.
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
