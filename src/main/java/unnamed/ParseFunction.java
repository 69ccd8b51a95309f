/*
 * Adapts a three-argument field reader to Kotlin's Function3. Implementors write parse, and
 * callers of invoke reach it with the arguments in the same order.
 */
package unnamed;

/**
 * A field reader called with (key, json, env), as FieldParser's kinds are: invoke hands on to
 * parse.
 */
public interface ParseFunction extends kotlin.jvm.functions.Function3 {
    Object parse(Object key, Object json, Object env);

    @Override
    default Object invoke(Object key, Object json, Object env) {
        return parse(key, json, env);
    }
}
