/*
 * Implements a pure expression function named copySign that takes two integers and returns the
 * magnitude of the first with the sign of the second. The static block builds the single instance
 * with kind 16 and fixes the two-integer signature and integer return type that the getters
 * return.
 */
package unnamed;

import java.util.List;

public final class CopySignFunction extends BaseFunction {

    public static final CopySignFunction INSTANCE;
    public static final List ARG_TYPES;
    public static final DataType RETURN_TYPE;
    public static final boolean IS_DETERMINISTIC;

    public CopySignFunction(int kind) {
        super(kind);
    }

    @Override
    public String getName() {
        return "copySign";
    }

    @Override
    public List getArguments() {
        return CopySignFunction.ARG_TYPES;
    }

    @Override
    public DataType getReturnType() {
        return CopySignFunction.RETURN_TYPE;
    }

    @Override
    public boolean isPure() {
        return CopySignFunction.IS_DETERMINISTIC;
    }

    @Override
    public Object evaluate(Environment environment, CallContext callContext, List args) {
        long value = (long) ArgUtils.first(args);
        long sign = (long) ArgUtils.last(args);

        int n = 0;

        // n is the sign of the second argument: -1, 0 or 1.
        if (sign < 0L) {
            n = -1;
        } else if (sign > 0L) {
            n = 1;
        }

        // A zero sign returns the first value unchanged, so copySign(-5, 0) is -5.
        if (n == 0)
            return value;

        // Long.MIN_VALUE has no positive counterpart, so it is returned only when the result
        // should be negative and is otherwise reported as an overflow.
        if (value == Long.MIN_VALUE) {
            if (n == -1)
                return value;

            ErrorUtils.reportError("copySign", args, "Integer overflow.", null);

            // Reached only if reportError returns, in which case this statement throws a
            // NullPointerException.
            throw null;
        }

        // E.g. copySign(-7, 3) gives 7 and copySign(7, -2) gives -7.
        return n * Math.abs(value);
    }

    static {
        INSTANCE = new CopySignFunction(16);
        ARG_TYPES = ListUtils.listOf(new Parameter[]{
                new Parameter(DataType.INTEGER, false),
                new Parameter(DataType.INTEGER, false)});
        RETURN_TYPE = DataType.INTEGER;
        IS_DETERMINISTIC = true;
    }

}
