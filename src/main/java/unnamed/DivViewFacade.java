package unnamed;

import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.div.core.dagger.Div2ViewComponent;

/**
 * The div view: it shows one card's data in a div context. Its view component is built from the
 * context's Div2Component when the view is created.
 */
public class DivViewFacade extends FrameLayout {
    public final DivContextWrapper divContext;
    public final Div2ViewComponent viewComponent;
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

    public String getLogId() {
        return data != null ? data.logId : null;
    }
}
