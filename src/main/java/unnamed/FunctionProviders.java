/*
 * Indexes expression functions by name and resolves a call to an overload from its argument types.
 * Each name maps to its overloads in registration order, and lookup returns the first one whose
 * argument check passes. Failures go through EvaluationErrors with the call written out, such as
 * name(type, type), as context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Finds expression functions by name and argument types. BUILT_IN builds the provider of the
 * built-in functions.
 */
public final class FunctionProviders {
    /**
     * Each invoke builds a new provider from the fixed list of built-in functions.
     */
    public static final Function0 BUILT_IN = () -> new FunctionProviders(ListUtils.listOf(new BaseFunction[]{
            SumFunction.INSTANCE, MinFunction.MIN, ModFunction.INSTANCE, TrimFunction.INSTANCE,
            CopySignFunction.INSTANCE, GetStringValueFunction.INSTANCE, GetOptColorFromDictFunction.INSTANCE}));

    /**
     * Function name to the list of its overloads, in the order given.
     */
    public final LinkedHashMap functions = new LinkedHashMap();

    public FunctionProviders(List functions) {
        for (Object item : functions) {
            BaseFunction function = (BaseFunction) item;
            // Overloads that share a name are grouped in one list, so a later duplicate name adds
            // an overload instead of replacing the earlier one.
            ArrayList overloads = (ArrayList) this.functions.get(function.getName());
            if (overloads == null) {
                overloads = new ArrayList();
                this.functions.put(function.getName(), overloads);
            }
            overloads.add(function);
        }
    }

    /**
     * The first overload of name that takes arguments of these types (DataType each). Throws
     * EvaluationException for an unknown name or when no overload fits.
     */
    public final BaseFunction get(String name, List argTypes) {
        // The text of the call is built only for error messages: the argument types are joined by
        // ", " inside parentheses.
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < argTypes.size(); i++) {
            call.append(i > 0 ? ", " : "").append(argTypes.get(i));
        }
        call.append(')');
        List overloads = (List) this.functions.get(name);
        if (overloads == null) {
            EvaluationErrors.raise(call.toString(), "Unknown function name: " + name + ".", null);
        }
        String reason = null;
        for (Object item : overloads) {
            BaseFunction function = (BaseFunction) item;
            // checkArguments returns null when the types fit, else a message saying why they do
            // not.
            String mismatch = function.checkArguments(argTypes);
            if (mismatch == null) {
                return function;
            }
            // Only the first mismatch message is kept.
            if (reason == null) {
                reason = mismatch;
            }
        }
        // A single overload reports its own mismatch reason. With several overloads, none reason
        // is singled out and a general message is used instead.
        EvaluationErrors.raise(call.toString(), overloads.size() == 1 ? reason : "No overload of " + name + " takes these argument types.", null);
        // raise ends the method by throwing. The throw null only lets the method end without a
        // return value.
        throw null;
    }
}
