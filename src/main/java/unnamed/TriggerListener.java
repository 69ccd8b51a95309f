/*
 * Routes a trigger's enabled flag to one of two component providers held by a DivStorageHelper,
 * passing along the div view, resolver, view, div and trigger captured at construction.
 */
package unnamed;

import android.view.View;

/**
 * Receives a trigger's is_enabled values: true goes to the helper's enable callback (first),
 * false to its disable callback (second).
 */
public final class TriggerListener implements Callback {
    public final DivStorageHelper helper;
    public final DivView divView;
    public final ExpressionResolver resolver;
    public final View view;
    public final Element div;
    public final DivTrigger trigger;

    public TriggerListener(DivStorageHelper helper, DivView divView, ExpressionResolver resolver, View view, Element div, DivTrigger trigger) {
        this.helper = helper;
        this.divView = divView;
        this.resolver = resolver;
        this.view = view;
        this.div = div;
        this.trigger = trigger;
    }

    @Override
    public Object invoke(Object enabled) {
        // Only Boolean.TRUE picks first; false, null or any non-Boolean value picks second. The
        // chosen helper field must be a ComponentProvider, or the cast throws.
        ComponentProvider target = (ComponentProvider) (Boolean.TRUE.equals(enabled) ? this.helper.first : this.helper.second);
        // Returns whatever the chosen provider returns.
        return target.invoke(this.divView, this.resolver, this.view, this.div, this.trigger);
    }
}
