package unnamed;

import kotlin.jvm.functions.Function5;

/**
 * A five-argument function, as Kotlin compiles it.
 */
public interface FiveArgFunction extends Function5 {
}
