package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The mode selects one of two tracking calls on the handler. Both return VoidResult.INSTANCE.
 */
public final class TriggerAction extends ArityLambda implements ComponentProvider {
    public final VisibilityTracker handler;
    public final int mode;

    public TriggerAction(VisibilityTracker handler, int mode) {
        super(5);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object div2View, Object context, Object divView, Object div, Object items) {
        switch (this.mode) {
            case 0:
                DivHostView view = (DivHostView) div2View;
                CardExpressionResolver views = (CardExpressionResolver) context;
                View div2 = (View) divView;
                Element blur = (Element) div;
                // trackAll needs a list, so the single action is wrapped in an immutable
                // one-element list.
                List divs = Collections.singletonList((VisibilityAction) items);
                this.handler.trackAll(view, blur, views, div2, divs);
                return VoidResult.INSTANCE;
            default:
                DivHostView view2 = (DivHostView) div2View;
                CardExpressionResolver views2 = (CardExpressionResolver) context;
                View div3 = (View) divView;
                Element blur2 = (Element) div;
                VisibilityAction action = (VisibilityAction) items;
                // This path passes no view and 0 as the last argument to track.
                this.handler.track(view2, views2, null, action, 0);
                return VoidResult.INSTANCE;
        }
    }
}
