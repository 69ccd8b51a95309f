/*
 * Stores one card's state on the view: its data, tag and shown state, plus a variable table with
 * an observer list for each name. applyValue is the write path that converts incoming strings and
 * notifies observers; DivViewFacade fills the other fields.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.div.core.dagger.Div2ViewComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The view that shows one card: its data and tag, the id of the state shown, its view component
 * and the card's variables, with the observers (Runnable) of each variable by name.
 */
public class DivView extends FrameLayout {
    public DataTag dataTag;
    public DivData divData;
    public long currentStateId;
    public Div2ViewComponent viewComponent;
    public final LinkedHashMap variables = new LinkedHashMap();
    public final HashMap observers = new HashMap();

    public DivView(Context context) {
        super(context);
    }

    public DivView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataTag getDataTag() {
        return this.dataTag;
    }

    public long getCurrentStateId() {
        return this.currentStateId;
    }

    public DivData getDivData() {
        return this.divData;
    }

    public Div2ViewComponent getViewComponent$div_release() {
        return this.viewComponent;
    }

    /**
     * Sets the update's variable to its value, read as the type the variable holds (integer, number,
     * boolean, else string); with notify, then runs the variable's observers.
     */
    public void applyValue(ValueUpdate update, boolean notify) {
        Object old = this.variables.get(update.name);
        String value = update.value;
        // The current value's type picks the parse. An old 5L with "7" stores 7L. An old 2.0 with
        // "x" throws NumberFormatException before the put, so the variable is unchanged.
        // Boolean.valueOf gives false for anything but "true" in any case. An unknown name stores
        // the string.
        this.variables.put(update.name, old instanceof Long ? (Object) Long.valueOf(value) : old instanceof Double ? Double.valueOf(value)
                : old instanceof Boolean ? Boolean.valueOf(value) : value);
        ArrayList observers = (ArrayList) this.observers.get(update.name);
        // With notify false the loop never runs, so the value changes silently.
        for (int i = 0; notify && observers != null && i < observers.size(); i++) {
            ((Runnable) observers.get(i)).run();
        }
    }
}
