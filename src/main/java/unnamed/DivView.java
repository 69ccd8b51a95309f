package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

/**
 * The view that shows one card: its data and tag, the id of the state shown, its view component
 * and the card's variables.
 */
public class DivView extends FrameLayout {
    public DivDataTag dataTag;
    public DivData divData;
    public long currentStateId;
    public final DivViewComponent viewComponent = new DivViewComponent();
    public final LinkedHashMap variables = new LinkedHashMap();

    public DivView(Context context) {
        super(context);
    }

    public DivView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DivDataTag getDataTag() {
        return this.dataTag;
    }

    public long getCurrentStateId() {
        return this.currentStateId;
    }

    public DivData getDivData() {
        return this.divData;
    }

    public DivViewComponent getViewComponent$div_release() {
        return this.viewComponent;
    }

    /**
     * Sets the update's variable to its value.
     */
    public void applyValue(ValueUpdate update, boolean notify) {
        this.variables.put(update.name, update.value);
    }
}
