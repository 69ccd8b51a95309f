/*
 * Looks up three non-public methods of the list and adapter view classes once, when the class
 * loads, makes them callable, and publishes them with a flag. The flag is true only when all three
 * lookups succeed, so callers should check it before invoking any handle.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * Reflection utility class for {@link AdapterView}.
 */
public abstract class AdapterViewReflector {

    public static final Method POSITION_SELECTOR_METHOD;
    public static final Method SET_SELECTED_POSITION_INT_METHOD;
    public static final Method SET_NEXT_SELECTED_POSITION_INT_METHOD;

    public static final boolean REFLECTION_AVAILABLE;

    static {
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        boolean reflectionAvailable;

        try {
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector",
                    new Class[]{int.class, View.class, boolean.class, float.class, float.class});
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod(
                    "setSelectedPositionInt", int.class);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod(
                    "setNextSelectedPositionInt", int.class);
            setNextSelectedPositionInt.setAccessible(true);
            // Reached only after all three lookups succeed; a failure stops at that lookup, so
            // handles found before it stay set while the flag is false.
            reflectionAvailable = true;
        } catch (final NoSuchMethodException ex) {
            ex.printStackTrace();
            reflectionAvailable = false;
        }

        POSITION_SELECTOR_METHOD = positionSelector;
        SET_SELECTED_POSITION_INT_METHOD = setSelectedPositionInt;
        SET_NEXT_SELECTED_POSITION_INT_METHOD = setNextSelectedPositionInt;

        REFLECTION_AVAILABLE = reflectionAvailable;
    }
}
