/*
 * Implementers take the tint list and the blend mode for their compound drawables through two
 * separate setters.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A text view whose compound drawables can be tinted on any API level.
 */
public interface TintableCompoundDrawables {
    void setSupportCompoundDrawablesTintList(ColorStateList tint);

    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode);
}
