package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function, as Kotlin compiles it.
 */
public interface BiCallback extends Function2 {
}
