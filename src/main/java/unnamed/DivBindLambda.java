/*
 * One callback class with two behaviours selected by kind: kind 0 binds layout and then
 * accessibility for a view, and any other kind rebinds its style. Each instance captures the
 * environment, view, div view, div and resolver, so invoke only needs the argument that triggered
 * it.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

public final class DivBindLambda extends BaseLambda implements Callback {
    public final int kind;
    public final Environment environment;
    public final View view;
    public final DivViewFacade divView;
    public final DivElement div;
    public final CardExpressionResolver resolver;

    public DivBindLambda(Environment environment, View view, DivViewFacade divView, DivElement div, CardExpressionResolver resolver, int kind) {
        super(1);

        this.kind = kind;
        this.environment = environment;
        this.view = view;
        this.divView = divView;
        this.div = div;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                ValueResolver applyConstraints = (ValueResolver) p0;
                Environment environment = this.environment;
                View view = this.view;
                DivViewFacade div2View = this.divView;
                DivElement items = this.div;
                CardExpressionResolver resolver = this.resolver;

                // The layout is bound before accessibility, so the accessibility binder sees the
                // updated layout.
                environment.bindLayout(view, div2View, items, applyConstraints);
                AccessibilityData accessibility = items.getAccessibility();
                AccessibilityType divType = AccessibilityType.AUTO;
                AccessibilityType value;
                // A missing accessibility block and a null type both fall back to AUTO.
                if (accessibility == null || (value = accessibility.type) == null) {
                    value = divType;
                }
                // bindType runs only for AUTO. If accessibility is null, value becomes AUTO and
                // bindType runs; an explicit non-AUTO type skips it.
                if (value == divType) {
                    ((AccessibilityBinder) environment.binder).bindType(view, items, value, resolver);
                }
                return Unit.INSTANCE;
            default:
                // The argument is cast but never read, so only the style rebind matters here.
                StyleChange applyStyle = (StyleChange) p0;
                Environment environment2 = this.environment;
                View view2 = this.view;
                DivViewFacade div2View2 = this.divView;
                DivElement items2 = this.div;
                CardExpressionResolver resolver2 = this.resolver;

                environment2.getClass();
                Environment.bindStyle(view2, div2View2, items2, resolver2, false);
                return Unit.INSTANCE;
        }
    }
}
