/*
 * Applies a div's background drawable and an optional 1 px border colour to its view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Applies a div's common style to its view: the background and the border colour.
 */
public class BaseDivBinder {
    public void bindBackground(View view, BindingContext context, DivTextModel style, DivTextModel oldStyle, ReleasableView subscriber, Drawable solidBackground) {
        // Only the given drawable is used, and a null one clears the background.
        view.setBackground(solidBackground);
    }

    /**
     * A border colour draws a 1 px stroke over the view.
     */
    public static void bindBorder(View view, DivTextModel style, DivTextModel oldStyle, ExpressionResolver resolver, ReleasableView subscriber) {
        if (style.borderColor == null) {
            return;
        }
        // The expression is evaluated once with the resolver. Its Number is read as an ARGB int
        // and drawn as a foreground stroke.
        int color = ((Number) style.borderColor.evaluate(resolver)).intValue();
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, color);
        view.setForeground(border);
    }
}
