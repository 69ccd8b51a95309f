/*
 * Exposes kotlin.Unit.INSTANCE as a constant for Java callers; the class itself cannot be
 * instantiated.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit, the value a function that returns nothing returns.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
