/*
 * Identity mapping from a declared int value to its storage code: toCode(3) returns 3, and no
 * value is rejected.
 */
package unnamed;

/**
 * Maps the value a constant declares to the code it is stored and looked up under.
 */
public final class TypeCodes {
    private TypeCodes() {
    }

    /**
     * A declared value is its own code: codes are the declared numbers, so lookups by a number read
     * from outside find the constant that declared it.
     */
    public static int toCode(int value) {
        return value;
    }
}
