/*
 * Base of expression functions, plus a shared warning logger. checkArguments reads getArguments
 * and isVariadic, so a subclass changes its signature by overriding those and computes its result
 * in evaluate.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * An expression function, and the shared warning log.
 *
 * A function has a name, declared parameters, a result type and an evaluate method. Subclasses
 * (kind 16) override them. Kind 18 keeps the base behaviour: a function that takes any number of
 * values of any type and returns how many it got, as an Integer.
 */
public class BaseFunction {
    private static final String TAG = "BaseFunction";

    /**
     * Callers check it before building a warning that only matters when logging is on.
     */
    public static boolean loggingEnabled;

    public final int kind;

    public BaseFunction(int kind) {
        this.kind = kind;
    }

    public String getName() {
        return "argCount";
    }

    /**
     * The declared parameters (Parameter); only the last one may be a vararg.
     */
    public List getArguments() {
        return Collections.emptyList();
    }

    public DataType getReturnType() {
        return DataType.INTEGER;
    }

    /**
     * True when the function takes more values than it declares: when its last parameter is a
     * vararg, and for kind 18 always.
     */
    public boolean isVariadic() {
        List arguments = getArguments();
        if (arguments.isEmpty()) {
            // With no declared parameters, only kind 18 is variadic, so only it accepts any
            // argument list.
            return this.kind == 18;
        }
        return ((Parameter) arguments.get(arguments.size() - 1)).isVariadic;
    }

    /**
     * True when the result depends on the arguments alone, so it may be cached.
     */
    public boolean isPure() {
        return true;
    }

    public Object evaluate(Environment environment, CallContext callContext, List args) {
        return Long.valueOf(args.size());
    }

    /**
     * Checks the types of the actual arguments against the declared parameters. Returns null when
     * the function can take them, else the reason it cannot. A vararg parameter takes zero or more
     * values of its type; a variadic function without parameters takes anything.
     */
    public String checkArguments(List argTypes) {
        List declared = getArguments();
        boolean variadic = isVariadic();
        int required = declared.size();
        // isVariadic may be overridden, so the last parameter is checked itself before it stops
        // counting as required. For example, with parameters (INTEGER, vararg STRING), required
        // becomes 1.
        if (variadic && required > 0 && ((Parameter) declared.get(required - 1)).isVariadic) {
            required--;
        }
        int count = argTypes.size();
        // The count is checked before any type, so a wrong count is what gets reported. For
        // example, two fixed parameters and three values give "Function requires 2 argument(s),
        // got 3."
        if (count < required || (!variadic && count > required)) {
            return variadic
                    ? "Function requires at least " + required + " argument(s), got " + count + "."
                    : "Function requires " + required + " argument(s), got " + count + ".";
        }
        for (int i = 0; i < count; i++) {
            // With no declared parameters there is nothing to type-check, as for kind 18.
            if (declared.isEmpty()) {
                break;
            }
            // Extra values reuse the last parameter. For (INTEGER, vararg STRING) and three
            // values, value 3 is checked against STRING at index min(2, 1) = 1.
            Parameter parameter = (Parameter) declared.get(Math.min(i, declared.size() - 1));
            // Types are compared by reference, and only the first mismatch is reported.
            if (argTypes.get(i) != parameter.type) {
                return "Argument " + (i + 1) + " must be " + parameter.type + ", got " + argTypes.get(i) + ".";
            }
        }
        return null;
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
