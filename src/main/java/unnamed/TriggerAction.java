/*
 * Five-argument callback that sends a visibility action to a VisibilityTracker. Mode 0 tracks it
 * for the element and view through trackAll, and any other mode calls track with only the host,
 * resolver and action; both return VoidResult.INSTANCE.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public final class TriggerAction extends ArityLambda implements ComponentProvider {
    public final VisibilityTracker handler;
    public final int mode;

    public TriggerAction(VisibilityTracker handler, int mode) {
        super(5);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object divView, Object resolver, Object view, Object div, Object action) {
        // The arguments are cast on entry, so a wrong type fails with ClassCastException before
        // the tracker is called.
        switch (this.mode) {
            case 0:
                DivHostView hostView = (DivHostView) divView;
                CardExpressionResolver expressionResolver = (CardExpressionResolver) resolver;
                View trackedView = (View) view;
                Element element = (Element) div;
                // trackAll takes a list, so the single action is wrapped in an immutable
                // one-element list.
                List actions = Collections.singletonList((VisibilityAction) action);
                this.handler.trackAll(hostView, element, expressionResolver, trackedView, actions);
                return VoidResult.INSTANCE;
            default:
                DivHostView hostView2 = (DivHostView) divView;
                CardExpressionResolver expressionResolver2 = (CardExpressionResolver) resolver;
                View trackedView2 = (View) view;
                Element element2 = (Element) div;
                VisibilityAction visibilityAction = (VisibilityAction) action;
                this.handler.track(hostView2, expressionResolver2, null, visibilityAction, 0);
                return VoidResult.INSTANCE;
        }
    }
}
