package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Builds a TextCue; every placement starts unset.
 */
public final class TextCueBuilder {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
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

    public TextCue build() {
        return new TextCue(this.text, this.textAlignment, null, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.textSize, this.size, this.bitmapHeight, this.windowColorSet, this.windowColor, this.verticalType, 0.0F);
    }
}
