/*
 * Implements the expression function getStringValue. It reads a variable by name from the
 * environment's store and returns it if it holds a String, otherwise the second argument.
 */
package unnamed;

import java.util.List;

public final class GetStringValueFunction extends BaseFunction {
    public static final GetStringValueFunction INSTANCE = new GetStringValueFunction(16);

    public static final List ARGUMENTS;

    public static final DataType RETURN_TYPE;

    static {
        DataType string = DataType.STRING;
        // Both parameters are strings: index 0 is the variable name and index 1 is the default.
        ARGUMENTS = ListUtils.listOf(new Parameter[]{new Parameter(string, false), new Parameter(string, false)});
        RETURN_TYPE = string;
    }

    public GetStringValueFunction(int id) {
        super(id);
    }

    @Override
    public final List getArguments() {
        return ARGUMENTS;
    }

    @Override
    public final String getName() {
        return "getStringValue";
    }

    @Override
    public final DataType getReturnType() {
        return RETURN_TYPE;
    }

    @Override
    public final boolean isPure() {
        return false;
    }

    @Override
    public final Object evaluate(Environment environment, CallContext context, List args) {
        String key = (String)args.get(0);
        String defaultValue = (String)args.get(1);

        // This cast requires environment.store to be a VariableSource; any other store type throws
        // ClassCastException.
        Object variable = ((VariableSource) environment.store).getValue(key);
        // A missing variable and one holding a non-string both give the default. For example, a
        // variable holding a number returns the default text.
        String value = variable instanceof String ? (String)variable : null;

        return value != null ? value : defaultValue;
    }
}
