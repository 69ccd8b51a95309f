package unnamed;

import android.graphics.Typeface;

/**
 * Resolves a text's typeface from its font family (the default one when null) and its weight; an
 * explicit weight value wins over the named weight.
 */
public final class TypefaceResolver {
    public Typeface getTypeface(String fontFamily, FontWeight fontWeight, Long fontWeightValue) {
        Typeface base = fontFamily == null ? Typeface.DEFAULT : Typeface.create(fontFamily, Typeface.NORMAL);
        int weight = fontWeightValue != null ? fontWeightValue.intValue() : fontWeight.weight;
        weight = Math.max(1, Math.min(1000, weight));
        return Typeface.create(base, weight, false);
    }
}
