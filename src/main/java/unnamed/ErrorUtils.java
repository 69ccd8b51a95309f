/*
 * reportError turns a failed built-in call into an EvaluationException; the other two methods
 * round floating values to Int through Kotlin's roundToInt.
 */
package unnamed;

import java.util.List;

import kotlin.math.MathKt;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * Reports that the built-in function name failed on args; always throws EvaluationException,
     * with the call written as name(arg, ...).
     */
    public static void reportError(String name, List args, String reason, Throwable cause) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.size(); i++) {
            if (i > 0) {
                call.append(", ");
            }
            // Each argument goes through EvaluationErrors.format, so strings are quoted: f with
            // 'a' and 2 is written f('a', 2).
            call.append(EvaluationErrors.format(args.get(i)));
        }
        call.append(')');
        EvaluationErrors.raise(call.toString(), reason, cause);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * roundToInt clamps values beyond the Int range to its bounds and throws
     * IllegalArgumentException on NaN.
     */
    public static int clampToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
