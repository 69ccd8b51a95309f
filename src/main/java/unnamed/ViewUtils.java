/*
 * Static helpers that turn div sizes into pixels with TypedValue.applyDimension, build
 * rounded-rectangle parameters and map font weights to numbers.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/** Unit conversions and small view helpers of the div views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(int dp, DisplayMetrics metrics) {
        // Example: 16 dp at density 2.0 gives 32.0, and 5 dp at density 1.5 gives 7.5, which
        // Math.round turns into 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /** A fixed size in pixels; the unit defaults to dp. */
    public static float sizeToPx(RectShapeSpec.Size size, DisplayMetrics metrics, Resolver resolver) {
        float value = ((Number) size.value.evaluate(resolver)).floatValue();
        // A missing unit expression means dp; a unit that is present is evaluated with the same
        // resolver as the value.
        SizeUnit unit = size.unit == null ? SizeUnit.DP : (SizeUnit) size.unit.evaluate(resolver);
        int type;
        // Any unit other than SP or PX is treated as dp.
        switch (unit) {
            case SP:
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case PX:
                type = TypedValue.COMPLEX_UNIT_PX;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
        }
        // The result is not rounded, unlike dpToPx; for example, 10 sp at a scaled density of 3.0
        // gives 30.0.
        return TypedValue.applyDimension(type, value, metrics);
    }

    public static float dimensionToPx(RectShapeSpec.Size size, DisplayMetrics metrics, Resolver resolver) {
        return sizeToPx(size, metrics, resolver);
    }

    /** Rounded-rectangle params with the sizes multiplied by scale. */
    public static RoundedRectParams roundedRect(int color, float width, float height, float radius, float scale, Float strokeWidth, Integer strokeColor) {
        // Only width, height and radius are multiplied; stroke width and colour pass through
        // unscaled. For example, 10 by 20 with radius 4 at scale 2 becomes 20 by 40 with radius 8.
        return new RoundedRectParams(color, new RoundedRectParams.Size(width * scale, height * scale, radius * scale), strokeWidth, strokeColor);
    }

    /** The numeric weight: the explicit value when given, else the named weight's. */
    public static int resolveFontWeight(FontWeight weight, Long weightValue) {
        // An explicit weight value wins over the named weight even when both are given; a long
        // outside int range wraps through intValue.
        if (weightValue != null) {
            return weightValue.intValue();
        }
        // With no value and no name the result is the regular weight 400, the same as for any name
        // not listed below.
        if (weight == null) {
            return 400;
        }
        switch (weight) {
            case LIGHT:
                return 300;
            case MEDIUM:
                return 500;
            case BOLD:
                return 700;
            default:
                return 400;
        }
    }
}
