/*
 * Callback that converts a FontWeight into a DivTypefaceType and applies it to a tab item view.
 * Mode 0 sets the inactive typeface type and any other mode sets the active one; either way it
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class TypefaceTypeSetter extends LambdaBase implements Callback {
    public final int mode;
    public final TabItemView target;

    public TypefaceTypeSetter(TabItemView view, int i) {
        // The arity of 1 passed to LambdaBase matches the single argument that invoke takes.
        super(1);
        this.mode = i;
        this.target = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        TabItemView view = this.target;
        switch (i) {
            case 0:
                DivTypefaceType inactiveType = DebugLogger.toTypefaceType((FontWeight) obj);
                view.setInactiveTypefaceType(inactiveType);
                return Unit.INSTANCE;
            default:
                DivTypefaceType activeType = DebugLogger.toTypefaceType((FontWeight) obj);
                view.setActiveTypefaceType(activeType);
                return Unit.INSTANCE;
        }
    }
}
