/*
 * Leaf, call and template nodes of the parsed expression tree. Construction gathers dependencies:
 * a variable lists its name, and call or template nodes add their parts' lists, so the list holds
 * every variable read with duplicates kept. eval returns literals directly and looks up variables.
 * For calls and templates it evaluates the parts left to right and merges each part's state into
 * this node's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression nodes besides BinaryOperation, by kind: 0 a literal (value); 1 a variable (value
 * is its name), read from the environment's store as a VariableSource; 2 a function call (value is
 * the name, parts the arguments), resolved by name and argument types among the built-in
 * functions; 3 a string template that joins the values of its parts.
 */
public final class ExpressionNode extends CallContext {
    public final int kind;
    public final Object value;
    public final List parts;
    public final ArrayList dependencies = new ArrayList();

    public ExpressionNode(int kind, Object value, List parts, String raw) {
        super(raw);
        this.kind = kind;
        this.value = value;
        this.parts = parts;
        if (kind == 1) {
            // A template that reads a twice, such as "@{a} and @{a}", lists a twice.
            dependencies.add(value);
        }
        for (int i = 0; parts != null && i < parts.size(); i++) {
            dependencies.addAll(((CallContext) parts.get(i)).getDependencies());
        }
    }

    /**
     * A missing variable, an unknown function or arguments no overload takes throw
     * EvaluationException.
     */
    @Override
    public Object eval(Evaluator evaluator) {
        if (kind == 0) {
            return value;
        }
        if (kind == 1) {
            Object result = ((VariableSource) evaluator.environment.store).getValue((String) value);
            // A variable whose value is null counts as missing and throws.
            if (result == null) {
                EvaluationErrors.raise(raw, "Variable '" + value + "' is missing.", null);
            }
            return result;
        }
        List args = new ArrayList();
        List types = new ArrayList();
        StringBuilder joined = new StringBuilder();
        for (Object part : parts) {
            Object result = evaluator.evaluate((CallContext) part);
            mergeState(((CallContext) part).state);
            args.add(result);
            types.add(DataType.of(result));
            // Values are joined with String.valueOf, so a Long 3 adds "3" and null adds "null".
            joined.append(result);
        }
        if (kind == 3) {
            return joined.toString();
        }
        BaseFunction function = ((FunctionProviders) FunctionRegistry.defaultFunctions.getValue()).get((String) value, types);
        // The chosen function's purity is merged into this node's state along with its arguments'
        // states.
        mergeState(function.isPure());
        return function.evaluate(evaluator.environment, this, args);
    }

    @Override
    public List getDependencies() {
        return dependencies;
    }
}
