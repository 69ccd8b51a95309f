/*
 * Immutable subtitle cue holding text or a bitmap together with its placement, size and window
 * settings. Cues come from TextCueBuilder, and buildUpon copies every field back into a fresh
 * builder. A caller can then change a few values and build a new cue without touching this one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * A subtitle cue: text or a bitmap, with its line and position in the frame. A line of
 * -Float.MAX_VALUE means the cue has none.
 */
public final class TextCue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    /**
     * lineType, lineAnchor, positionAnchor, textSizeType and verticalType hold Integer.MIN_VALUE
     * when they come from a builder that never set them.
     */
    public final int lineType;
    public final int lineAnchor;
    /**
     * position, textSize, size and bitmapHeight hold -Float.MAX_VALUE when they come from a
     * builder that left them unset, the same marker that line uses.
     */
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    /**
     * windowColorSet records whether windowColor was chosen; a builder that never set the colour
     * passes Color.BLACK with this flag false.
     */
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    public TextCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
            int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet,
            int windowColor, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /**
     * A builder holding this cue's values.
     */
    public TextCueBuilder buildUpon() {
        // Every initializer of the new builder is overwritten, so the unset markers in this cue
        // carry over unchanged. A cue rebuilt without edits therefore matches this one field by
        // field.
        TextCueBuilder builder = new TextCueBuilder();
        builder.text = text;
        builder.textAlignment = textAlignment;
        builder.multiRowAlignment = multiRowAlignment;
        builder.bitmap = bitmap;
        builder.line = line;
        builder.lineType = lineType;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.textSizeType = textSizeType;
        builder.textSize = textSize;
        builder.size = size;
        builder.bitmapHeight = bitmapHeight;
        builder.windowColorSet = windowColorSet;
        builder.windowColor = windowColor;
        builder.verticalType = verticalType;
        builder.shearDegrees = shearDegrees;
        return builder;
    }
}
