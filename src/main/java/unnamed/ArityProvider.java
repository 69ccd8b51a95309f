package unnamed;

import kotlin.jvm.internal.FunctionBase;

/**
 * A compiled Kotlin function object that reports how many parameters it takes (getArity).
 */
public interface ArityProvider extends FunctionBase {
}
