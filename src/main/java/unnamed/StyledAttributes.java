/*
 * Wraps a TypedArray obtained through a context, so drawables can be read as resources and the
 * array recycled through one object. Calls go in order: obtain first, reads next and recycle last,
 * after which the array must not be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Styled attributes read through the context (the compat library's tint-aware typed array). */
public final class StyledAttributes {
    public final Context context;
    public final TypedArray array;

    public StyledAttributes(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        // Attributes set in the AttributeSet win over the style from defStyleAttr, which in turn
        // wins over defStyleRes, following the platform's resolution order.
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    /** The drawable at index when it is given as a drawable resource, else null. */
    public Drawable drawableIfKnown(int index) {
        if (array.hasValue(index)) {
            // A value that is not a resource reference, such as a literal color, yields id 0 and
            // therefore null.
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                // Throws Resources.NotFoundException when the id names no drawable.
                return context.getDrawable(resourceId);
            }
        }
        return null;
    }

    public void recycle() {
        // A TypedArray must not be used after recycle, so every drawableIfKnown call has to come
        // before this.
        array.recycle();
    }
}
