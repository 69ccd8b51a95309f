package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class ShapeJsonParser {
    public static final vr1 POINT_KEYS = vr1.U("x", "y");

    /**
     * Only the first three numbers count. Each is multiplied by 255 and truncated, so 0.5 gives
     * 127. Alpha is always 255.
     */
    public static int parseColor(jf2 reader) {
        int argb;
        reader.a();
        int r = (int) (reader.r() * 255.0d);
        int r2 = (int) (reader.r() * 255.0d);
        int r3 = (int) (reader.r() * 255.0d);
        while (reader.l()) {
            reader.K();
        }
        reader.d();
        argb = Color.argb(255, r, r2, r3);
        return argb;
    }

    /**
     * Accepts three token shapes, told apart by StringUtil.z. Both coordinates are multiplied by
     * f, so (2, 3) with f 1.5 gives (3, 4.5).
     */
    public static PointF parsePoint(jf2 reader, float f) {
        float r;
        float r2;
        int z = StringUtil.z(reader.z());
        // Array form: the first two numbers are x and y, and the rest are read past.
        if (z == 0) {
            reader.a();
            float r3 = (float) reader.r();
            float r4 = (float) reader.r();
            while (reader.z() != 2) {
                reader.K();
            }
            reader.d();
            return new PointF(r3 * f, r4 * f);
        } else if (z == 2) {
            reader.b();
            r = 0.0f;
            r2 = 0.0f;
            while (reader.l()) {
                int index = reader.C(POINT_KEYS);
                if (index != 0) {
                    if (index != 1) {
                        reader.G();
                        reader.K();
                    } else {
                        r2 = parseFloat(reader);
                    }
                } else {
                    r = parseFloat(reader);
                }
            }
            reader.g();
            return new PointF(r * f, r2 * f);
        } else if (z == 6) {
            float r5 = (float) reader.r();
            float r6 = (float) reader.r();
            while (reader.l()) {
                reader.K();
            }
            return new PointF(r5 * f, r6 * f);
        } else {
            // Any other token shape throws.
            throw new IllegalArgumentException("Unknown point starts with ".concat(FallbackTypeface.s(reader.z())));
        }
    }

    /**
     * Each point is scaled by the same f. An empty outer container gives an empty list.
     */
    public static ArrayList parsePoints(jf2 reader, float f) {
        ArrayList arrayList = new ArrayList();
        reader.a();
        while (reader.z() == 1) {
            reader.a();
            arrayList.add(parsePoint(reader, f));
            reader.d();
        }
        reader.d();
        return arrayList;
    }

    /**
     * Takes either a plain number or a container whose first number is used. Anything else throws.
     */
    public static float parseFloat(jf2 reader) {
        int z = reader.z();
        int z2 = StringUtil.z(z);
        if (z2 != 0) {
            if (z2 == 6) {
                return (float) reader.r();
            }
            throw new IllegalArgumentException("Unknown value for token of type ".concat(FallbackTypeface.s(z)));
        }
        reader.a();
        float r = (float) reader.r();
        while (reader.l()) {
            reader.K();
        }
        reader.d();
        return r;
    }
}
