package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function, as Kotlin compiles it.
 */
public interface Callback extends Function1 {
}
