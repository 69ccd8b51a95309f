package unnamed;

import android.util.AttributeSet;

import com.yandex.div.core.dagger.Div2ViewComponent;

/**
 * The div view: it shows one card's data in a div context. Its view component is built from the
 * context's Div2Component when the view is created.
 */
public class DivViewFacade extends DivView implements DivHostView {
    public final DivContextWrapper divContext;
    public final Div2ViewComponent viewComponent;
    public final Context2 resolver = new Context2() {
        // The tree has no expression evaluator yet: a field reads as its raw value, which for a
        // constant is the value itself, and nothing changes after binding.
        @Override
        public Object get(Expression expression) {
            return expression.getRawValue();
        }

        @Override
        public Object evaluate(String rawExpression) {
            return rawExpression;
        }

        @Override
        public SubscriptionHandle subscribe(Expression expression, Callback callback) {
            return SubscriptionHandle.NONE;
        }
    };
    public DivData data;
    public DataTag dataTag;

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
        this.data = data;
        this.dataTag = tag;
        removeAllViews();
        if (data.root != null) {
            addView(divContext.div2Component.getComponentBinder().createView(data.root, this));
        }
    }

    public String getLogId() {
        return data != null ? data.logId : null;
    }
}
