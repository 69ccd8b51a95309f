/*
 * Mutable builder for TextCue: callers assign the public fields directly, and build then passes
 * all of them to the TextCue constructor in order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

/**
 * Builds a TextCue; unset values mean "none" (-Float.MAX_VALUE, Integer.MIN_VALUE).
 */
public final class TextCueBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public Bitmap bitmap;
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -Float.MAX_VALUE;
    public float size = -Float.MAX_VALUE;
    public float bitmapHeight = -Float.MAX_VALUE;
    /**
     * windowColorSet starts false and windowColor starts black, so an unset window colour still
     * has a concrete value.
     */
    public boolean windowColorSet;
    public int windowColor = Color.BLACK;
    public int verticalType = Integer.MIN_VALUE;
    /**
     * shearDegrees defaults to zero, not to an unset marker like the other measures.
     */
    public float shearDegrees;

    public TextCue build() {
        // The arguments follow the constructor's parameter order, so both sides must change
        // together when a field is added.
        return new TextCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor,
                position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet,
                windowColor, verticalType, shearDegrees);
    }
}
