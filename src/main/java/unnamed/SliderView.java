/*
 * A bare slider view that keeps its range and tick drawables in public fields. The getters only
 * return those fields, so any change must be written to the fields directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A slider over a value range whose ticks are drawn with the active and inactive tick drawables.
 */
public class SliderView extends View {
    public float minValue;
    /**
     * The range runs from 0 to 100 until minValue or maxValue is set.
     */
    public float maxValue = 100f;
    /**
     * Both tick drawables start null.
     */
    public Drawable activeTickMarkDrawable;
    public Drawable inactiveTickMarkDrawable;

    public SliderView(Context context) {
        super(context);
    }

    public float getMinValue() {
        return this.minValue;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public Drawable getActiveTickMarkDrawable() {
        return this.activeTickMarkDrawable;
    }

    public Drawable getInactiveTickMarkDrawable() {
        return this.inactiveTickMarkDrawable;
    }
}
