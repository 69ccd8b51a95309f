/*
 * The expression function "min". It declares one NUMBER parameter flagged true and a NUMBER
 * result, is marked pure, and evaluates to the smallest of its arguments.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MinFunction extends BaseFunction {
    public static final MinFunction MIN = new MinFunction(16);
    public static final List ARGUMENT_TYPES;
    public static final DataType RETURN_TYPE;
    public static final boolean IS_DETERMINISTIC;

    static {
        DataType type = DataType.NUMBER;
        ARGUMENT_TYPES = Collections.singletonList(new Parameter(type, true));
        RETURN_TYPE = type;
        IS_DETERMINISTIC = true;
    }

    @Override
    public final List getArguments() {
        return ARGUMENT_TYPES;
    }

    @Override
    public final String getName() {
        return "min";
    }

    @Override
    public final DataType getReturnType() {
        return RETURN_TYPE;
    }

    @Override
    public final boolean isPure() {
        return IS_DETERMINISTIC;
    }

    @Override
    public final Object evaluate(Environment evaluationContext, CallContext expressionContext, List args) {
        if (args.isEmpty()) {
            // An empty argument list is reported through ErrorUtils.reportError instead of
            // producing a value.
            ErrorUtils.reportError("min", args, "Function requires non empty argument list.", null);
            throw null;
        }
        List list = args;
        // The first argument seeds the minimum and is compared with itself again in the loop. For
        // [3.0, 1.5, 2.0] the value goes 3.0, 3.0, 1.5, 1.5. Every argument must be a Double, or
        // the cast fails.
        Object first = ArgUtils.first(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            first = Double.valueOf(Math.min(((Double) first).doubleValue(), ((Double) iterator.next()).doubleValue()));
        }
        return first;
    }

    public MinFunction(int i) {
        super(i);
    }
}
