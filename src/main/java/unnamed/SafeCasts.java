/*
 * Static helpers that narrow longs to ints by casting and comparing the result back, and that hand
 * type work to Gson's TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Checked narrowing of longs, and canonical forms, equality and names of reflected types (Gson's
 * type utilities, reached through TypeToken).
 */
public final class SafeCasts {
    private SafeCasts() {
    }

    /**
     * The int of the same value; a value out of int range is rejected.
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        // The cast keeps only the low 32 bits, and comparing back detects any loss. Example:
        // 3000000000 casts to -1294967296, which differs, so the method throws.
        if (result != value) {
            throw new IllegalArgumentException("Out of range: " + value);
        }
        return result;
    }

    /**
     * The int of the same value, or -1 when the value does not fit in an int.
     */
    public static int toIntOrMinusOne(long value) {
        int result = (int) value;
        // An input of -1 also gives -1, so the result cannot tell that input apart from an
        // overflow.
        return result == value ? result : -1;
    }

    /**
     * An equal type whose implementation has value equality and hashing and is serializable.
     */
    public static Type canonicalize(Type type) {
        return TypeToken.get(type).getType();
    }

    public static boolean typeEquals(Type first, Type second) {
        // Equality goes through TypeToken equality on both types rather than through the types'
        // own equals.
        return TypeToken.get(first).equals(TypeToken.get(second));
    }

    public static String typeToString(Type type) {
        return TypeToken.get(type).toString();
    }

    /**
     * Marks the registry to restore saved handles when the screen of that lifecycle is recreated.
     */
    public static void register(StateRegistry registry, LifecycleHandle lifecycle) {
        registry.recreatorAdded = true;
    }
}
