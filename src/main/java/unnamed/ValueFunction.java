package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function; a type helper's validator returns a Boolean from it.
 */
public interface ValueFunction extends Function1 {
}
