package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments, as Kotlin compiles it.
 */
public interface Invokable extends Function0 {
}
