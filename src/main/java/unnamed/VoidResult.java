/*
 * Gives Java code a named static handle on Kotlin's Unit singleton.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit, the value a function that returns nothing returns.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
