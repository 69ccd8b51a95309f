/*
 * Supplies a default value and a type check for each kind of converted field value. The kind
 * selects both behaviours through two switch statements, which must stay aligned.
 */
package unnamed;

import android.net.Uri;

/**
 * Type helpers of converted field values, one per value type: the type's default value and its
 * check.
 */
public final class TypeHelpers implements HandlerCallback {
    public static final TypeHelpers BOOLEAN = new TypeHelpers(0);
    public static final TypeHelpers INTEGER = new TypeHelpers(1);
    /**
     * LONG is the INTEGER instance itself, so it defaults to 0L and accepts Long values.
     */
    public static final TypeHelpers LONG = INTEGER;
    public static final TypeHelpers DOUBLE = new TypeHelpers(2);
    public static final TypeHelpers STRING = new TypeHelpers(3);
    public static final TypeHelpers COLOR = new TypeHelpers(4);
    /**
     * STRING_VALUE is the COLOR instance itself and shares its default and its check.
     */
    public static final TypeHelpers STRING_VALUE = COLOR;
    public static final TypeHelpers URI = new TypeHelpers(5);

    public final int kind;

    public TypeHelpers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                // 0L is a Long, so the INTEGER default passes its own Long check.
                return 0L;
            case 2:
                return 0.0;
            case 3:
                return "";
            case 4:
                // Color.BLACK is an int, boxed to Integer, which is the type the kind-4 check
                // accepts.
                return android.graphics.Color.BLACK;
            // Kind 5, and any kind not listed above, falls through to the URI default.
            default:
                return Uri.EMPTY;
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                return value instanceof Boolean;
            case 1:
                return value instanceof Long;
            case 2:
                return value instanceof Double;
            case 3:
                return value instanceof String;
            case 4:
                return value instanceof Integer;
            default:
                return value instanceof Uri;
        }
    }
}
