/*
 * Callback that recomputes a container's separator flags from the binder and resolver and applies
 * them to the layout. Kind 0 applies them as line separators, and any other kind as ordinary
 * separators.
 */
package unnamed;

import kotlin.Unit;

public final class SeparatorLambda extends BaseLambda implements Callback {
    public final int kind;
    public final ContainerDiv container;
    public final SeparatorLayout layout;
    public final ContainerBinder binder;
    public final CardExpressionResolver resolver;

    public SeparatorLambda(ContainerDiv container, CardExpressionResolver context, SeparatorLayout layout, ContainerBinder binder, CardExpressionResolver resolver, int kind) {
        super(1);

        this.kind = kind;
        this.container = container;
        this.layout = layout;
        this.binder = binder;
        this.resolver = resolver;
    }

    private void updateLineSeparators() {
        ContainerDiv container = this.container;
        CardExpressionResolver context = this.resolver;
        // The same flag computation as updateSeparators; only the layout setter differs.
        int flags = ContainerBinder.separatorFlags(this.binder, container, context);
        this.layout.setShowLineSeparators(flags);
    }

    private void updateSeparators() {
        ContainerDiv container = this.container;
        CardExpressionResolver context = this.resolver;
        int flags = ContainerBinder.separatorFlags(this.binder, container, context);
        this.layout.setShowSeparators(flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is ignored; every call recomputes from the captured container and resolver.
        switch (this.kind) {
            case 0:
                updateLineSeparators();
                return Unit.INSTANCE;
            default:
                updateSeparators();
                return Unit.INSTANCE;
        }
    }
}
