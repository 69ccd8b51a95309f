/*
 * A TextView whose typeface tracks selection: each typeface setter and every setSelected call
 * recomputes the typeface from the active or inactive DivTypefaceType, chosen by isSelected, and
 * asks the provider for that type's weight.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * A tab title: it shows the active typeface type while selected and the inactive one otherwise,
 * the typefaces coming from its provider.
 */
public class TabItemView extends TextView {
    public final TypefaceProvider typefaceProvider;
    public DivTypefaceType activeTypefaceType;
    public DivTypefaceType inactiveTypefaceType;

    public TabItemView(Context context, TypefaceProvider typefaceProvider) {
        super(context);
        this.typefaceProvider = typefaceProvider;
    }

    public void setActiveTypefaceType(DivTypefaceType type) {
        this.activeTypefaceType = type;
        updateTypeface();
    }

    public void setInactiveTypefaceType(DivTypefaceType type) {
        this.inactiveTypefaceType = type;
        updateTypeface();
    }

    @Override
    public void setSelected(boolean selected) {
        // Super runs first so isSelected already returns the new state when the typeface is
        // picked.
        super.setSelected(selected);
        updateTypeface();
    }

    private void updateTypeface() {
        DivTypefaceType type = isSelected() ? this.activeTypefaceType : this.inactiveTypefaceType;
        // A null type for the current state leaves the typeface as it is.
        if (type != null) {
            setTypeface(this.typefaceProvider.getForStyle(type.weight));
        }
    }
}
