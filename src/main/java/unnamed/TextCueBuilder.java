package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Builds a TextCue; unset values mean "none" (-Float.MAX_VALUE, Integer.MIN_VALUE).
 */
public final class TextCueBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public Bitmap bitmap;
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38F;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38F;
    public float size = -3.4028235E38F;
    public float bitmapHeight = -3.4028235E38F;
    public boolean windowColorSet;
    public int windowColor = -16777216;
    public int verticalType = Integer.MIN_VALUE;
    public float shearDegrees;

    public TextCue build() {
        return new TextCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor,
                position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet,
                windowColor, verticalType, shearDegrees);
    }
}
