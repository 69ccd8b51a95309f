/*
 * Implements the expression function getOptColorFromDict, which takes a fallback color, a
 * dictionary and string arguments. It looks up a value through DictFunctions.findValue and parses
 * it as a color. Whenever the lookup or parsing yields nothing, it returns the fallback color
 * instead. isPure reports false.
 */
package unnamed;

import java.util.List;

public final class GetOptColorFromDictFunction extends BaseFunction {
    public static final GetOptColorFromDictFunction INSTANCE = new GetOptColorFromDictFunction(16);

    public static final List ARGUMENTS;

    public static final DataType RETURN_TYPE;

    static {
        DataType color = DataType.COLOR;
        // Parameter order matters, because evaluate reads the fallback color from index 0.
        ARGUMENTS = ListUtils.listOf(new Parameter[]{new Parameter(color, false), new Parameter(DataType.DICT, false), new Parameter(DataType.STRING, true)});
        RETURN_TYPE = color;
    }

    public GetOptColorFromDictFunction(int id) {
        super(id);
    }

    @Override
    public final List getArguments() {
        return ARGUMENTS;
    }

    @Override
    public final String getName() {
        return "getOptColorFromDict";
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
        int fallbackColor = ((ColorValue)args.get(0)).value;

        // The whole argument list goes to the shared lookup together with the fallback wrapped as
        // a ColorValue.
        Object value = DictFunctions.findValue(args, new ColorValue(fallbackColor), false);
        // A found value that is not a String becomes null here, so it also ends at the fallback.
        String colorText = value instanceof String ? (String)value : null;

        ColorValue color = ColorUtils.parseColorOrNull(colorText);
        // Missing or unparsable entries return the first argument's color, e.g. colorText that is
        // not a color yields the fallback.
        return color == null ? new ColorValue(fallbackColor) : color;
    }
}
