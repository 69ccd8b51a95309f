/*
 * Provides the variadic "sum" expression function, which takes numbers and returns a number. The
 * argument list, return type and variadic flag are shared constants, and evaluate adds each
 * argument in turn through ArithmeticEvaluator.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SumFunction extends BaseFunction {
    public static final SumFunction INSTANCE = new SumFunction(16);
    /**
     * A single parameter marked variadic stands for any number of NUMBER arguments.
     */
    public static final List ARGUMENTS = Collections.singletonList(new Parameter(DataType.NUMBER, true));
    public static final DataType RETURN_TYPE = DataType.NUMBER;
    public static final boolean IS_VARIADIC = true;

    @Override
    public final List getArguments() {
        return ARGUMENTS;
    }

    @Override
    public final String getName() {
        return "sum";
    }

    @Override
    public final DataType getReturnType() {
        return RETURN_TYPE;
    }

    @Override
    public final boolean isVariadic() {
        return IS_VARIADIC;
    }

    @Override
    public final Object evaluate(Environment environment, CallContext callContext, List args) {
        // With no arguments the loop does not run and the result is 0.0.
        Double sum = 0.0;
        for (Object obj : (Iterable) args) {
            // Each step adds the next argument through the plus operator and casts the result back
            // to Double. For example, sum(1.5, 2.0) goes 0.0, then 1.5, then 3.5.
            sum = (Double) ArithmeticEvaluator.evaluateSum(PlusOperator.INSTANCE,
                    sum.doubleValue(), obj);
        }
        return sum;
    }

    /**
     * index is forwarded to BaseFunction, and INSTANCE uses 16.
     */
    public SumFunction(int index) {
        super(index);
    }
}
