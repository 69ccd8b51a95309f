/*
 * Reads animation JSON values through AnimationJsonReader: colors, points, lists of points and
 * floats. Each method consumes exactly the value it parses, skipping extra elements so the reader
 * stays aligned for the caller. parsePoints calls parsePoint for each element, and parsePoint
 * calls parseFloat for object fields. Token kinds are compared through StringUtil.ordinal, and any
 * kind not handled throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class ShapeJsonParser {
    /**
     * selectName returns 0 for "x", 1 for "y" and other values for any other key.
     */
    public static final JsonFieldOptions POINT_KEYS = JsonFieldOptions.of("x", "y");

    /**
     * Takes the first three array elements as fractions, scales each by 255 and truncates it, so
     * 0.5 gives 127. Any further elements, such as a fourth component, are skipped, and alpha is
     * always 255.
     */
    public static int parseColor(AnimationJsonReader reader) {
        int argb;
        reader.beginArray();
        int red = (int) (reader.nextDouble() * 255.0d);
        int green = (int) (reader.nextDouble() * 255.0d);
        int blue = (int) (reader.nextDouble() * 255.0d);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        argb = Color.argb(255, red, green, blue);
        return argb;
    }

    /**
     * Accepts three token shapes, told apart by StringUtil.ordinal. Both coordinates are multiplied
     * by f, so (2, 3) with f 1.5 gives (3, 4.5).
     */
    public static PointF parsePoint(AnimationJsonReader reader, float f) {
        float x;
        float y;
        int tokenOrdinal = StringUtil.ordinal(reader.peek());
        if (tokenOrdinal == 0) {
            reader.beginArray();
            float arrayX = (float) reader.nextDouble();
            float arrayY = (float) reader.nextDouble();
            // Skips trailing elements until peek returns 2, so the endArray call lands on the
            // array's end.
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(arrayX * f, arrayY * f);
        } else if (tokenOrdinal == 2) {
            reader.beginObject();
            // A missing x or y key leaves that coordinate at 0 before scaling.
            x = 0.0f;
            y = 0.0f;
            while (reader.hasNext()) {
                int index = reader.selectName(POINT_KEYS);
                if (index != 0) {
                    if (index != 1) {
                        // Unknown keys are skipped with their values, so the object closes
                        // cleanly.
                        reader.skipName();
                        reader.skipValue();
                    } else {
                        y = parseFloat(reader);
                    }
                } else {
                    x = parseFloat(reader);
                }
            }
            reader.endObject();
            return new PointF(x * f, y * f);
        } else if (tokenOrdinal == 6) {
            // Bare numbers are read from a container the caller opened, and any leftovers in it
            // are skipped. The caller must close that container, as parsePoints does.
            float numberX = (float) reader.nextDouble();
            float numberY = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(numberX * f, numberY * f);
        } else {
            throw new IllegalArgumentException("Unknown point starts with ".concat(FallbackTypeface.tokenName(reader.peek())));
        }
    }

    /**
     * Expects an array of arrays. Each inner array is opened and closed here, so parsePoint sees
     * its contents as bare numbers. The loop ends when peek stops returning 1, after which the
     * outer array is closed.
     */
    public static ArrayList parsePoints(AnimationJsonReader reader, float f) {
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        while (reader.peek() == 1) {
            reader.beginArray();
            arrayList.add(parsePoint(reader, f));
            reader.endArray();
        }
        reader.endArray();
        return arrayList;
    }

    /**
     * Accepts a number or an array whose first element is used. So [0.3, 9] gives 0.3, and any
     * other token throws.
     */
    public static float parseFloat(AnimationJsonReader reader) {
        int token = reader.peek();
        int tokenOrdinal = StringUtil.ordinal(token);
        if (tokenOrdinal != 0) {
            if (tokenOrdinal == 6) {
                return (float) reader.nextDouble();
            }
            throw new IllegalArgumentException("Unknown value for token of type ".concat(FallbackTypeface.tokenName(token)));
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
