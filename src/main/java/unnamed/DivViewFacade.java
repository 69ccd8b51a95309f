/*
 * Binds a parsed card to the view and evaluates its expressions against the view's variables.
 * setData resets the view for a new card: it releases custom views, picks the card's error
 * collector, copies the card's variables and drops old observers, then builds the root view. The
 * resolver reads those variables, caches parsed expression trees app-wide and registers observers
 * that DivView.applyValue runs, so a variable update re-evaluates every subscribed expression. The
 * view component must exist before setData, and the constructor builds it.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The div view: it shows one card's data in a div context, and is the DivView that holds the card's
 * variables. Its view component is built from the context's Div2Component when the view is
 * created. Its resolver evaluates the card's expressions over those variables; an expression that
 * fails goes to the card's error log.
 */
public class DivViewFacade extends DivView implements DivHostView {
    public final DivContextWrapper divContext;
    public final CardExpressionResolver resolver = new CardExpressionResolver() {
        /**
         * A constant's value, or the expression's value converted and validated (by the converter
         * and validator it has); when that fails, its type's default (null without a type helper).
         */
        @Override
        public Object get(Expression expression) {
            if (expression.kind == 0) {
                return expression.getRawValue();
            }
            try {
                // Variables are read live from the view's map, so each call sees the latest
                // applied values.
                Object value = new Evaluator(new Environment((VariableSource) variables::get)).evaluate(parse(expression));
                // The converter runs before the validator, so the validator checks the converted
                // value.
                value = expression.converter != null ? expression.converter.invoke(value) : value;
                if (expression.validator != null && !expression.validator.isValid(value)) {
                    EvaluationErrors.raise((String) expression.rawValue, "Value '" + value + "' is not valid for " + expression.key + ".", null);
                }
                return value;
            } catch (EvaluationException | ClassCastException | IllegalArgumentException e) {
                errors.logError(e);
                // Errors fall back to the type default instead of propagating, so binding goes on
                // after a bad expression.
                return expression.typeHelper != null ? expression.typeHelper.getValue() : null;
            }
        }

        /** The value of an expression's raw text, read with no converter or validator. */
        @Override
        public Object evaluate(String rawExpression) {
            return get(new Expression(null, rawExpression, null, null, null, null));
        }

        /** Calls back with the new value whenever a variable the expression reads is set. */
        @Override
        public SubscriptionHandle subscribe(Expression expression, Callback callback) {
            Runnable observer = () -> callback.invoke(get(expression));
            try {
                // The set removes duplicate names, so an expression that reads one variable twice
                // gets one observer on that name and is called back once per update.
                for (Object name : new HashSet(parse(expression).getDependencies())) {
                    ((ArrayList) observers.computeIfAbsent(name, key -> new ArrayList())).add(observer);
                }
            } catch (EvaluationException e) {
                // An expression that fails to parse gets SubscriptionHandle.NONE and no observer.
                return SubscriptionHandle.NONE;
            }
            return () -> {
                // Removes the observer from every list, not just the lists of its names; lists
                // left empty stay in the map.
                for (Object list : observers.values()) {
                    ((ArrayList) list).remove(observer);
                }
            };
        }
    };
    /** The custom divs of the shown card by their views, unbound when the views are released. */
    public final Map<View, CustomDiv> customDivs = new HashMap<>();
    /** The card's error log, the graph's collector (DivDiagnostics) for its data and tag. */
    public ErrorCollector errors;

    /**
     * flags is the defaults mask of the view constructor: bit 2 drops attrs, bit 4 the default
     * style attribute.
     */
    public DivViewFacade(DivContextWrapper context, AttributeSet attrs, int flags) {
        super(context, (flags & 2) != 0 ? null : attrs, 0);
        this.divContext = context;
        this.viewComponent = context.div2Component.viewComponent().divView(this).build();
    }

    /**
     * Shows the card: the views of its root div replace what the view showed before. Data without
     * a root shows nothing.
     */
    public void setData(DivData data, DataTag tag) {
        this.dataTag = tag;
        // Custom views are released before divData changes, while the old card is still set.
        divContext.div2Component.getComponentBinder().releaseCustomViews(this);
        this.divData = data;
        this.errors = ((DivDiagnostics) viewComponent.getValueWrapper().value).getErrorCollector(data, tag);
        variables.clear();
        // The variables are copied, so edits through applyValue do not change the card data's own
        // map.
        variables.putAll(data.variables);
        // Observers of the previous card are dropped, so they never run for the new card's
        // variables.
        observers.clear();
        removeAllViews();
        if (data.root != null) {
            addView(divContext.div2Component.getComponentBinder().createView(data.root, this));
        }
    }

    /** The expression's tree, parsed once into the app's expression cache. */
    private CallContext parse(Expression expression) {
        // Keyed by raw text, so expressions with the same text share one tree across all views.
        return (CallContext) DivKitProvider.INSTANCE.forContext(getContext()).component.getExpressionCache().entries
                .computeIfAbsent((String) expression.rawValue, ExpressionParser::parse);
    }

    public String getLogId() {
        // Null before the first setData.
        return divData != null ? divData.logId : null;
    }

    /** A value that doesn't convert to the variable's type goes to the card's error log; the variable stays. */
    @Override
    public void applyValue(ValueUpdate update, boolean notify) {
        try {
            // Example: a number variable sent "abc" logs the error, keeps its old value and runs
            // no observers.
            super.applyValue(update, notify);
        } catch (NumberFormatException e) {
            errors.logError(e);
        }
    }
}
