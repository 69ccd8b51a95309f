package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * Properties common to all layout nodes: the id and the transitions used when the node appears,
 * disappears or changes, and the style the card gives (set by the parser): text and font size (sp),
 * sizes (dp, or a LayoutParams MATCH_PARENT/WRAP_CONTENT; null takes the default), paddings (dp:
 * left, top, right, bottom), background colour, visibility (a View constant), alpha, accessibility
 * and image url.
 */
public class ElementProperties implements DivElement {
    public final String id;
    public final Object transitionIn;
    public final Object transitionOut;
    public final Object transitionChange;
    public String text;
    public Integer fontSize;
    public Integer width;
    public Integer height;
    public int[] paddings;
    public Integer background;
    public int visibility;
    public float alpha = 1f;
    public AccessibilityData accessibility;
    public String imageUrl;
    /**
     * An input's hint, text_variable, currency mask locale (null: no mask), horizontal text
     * alignment and regex validators (LabelBinding list).
     */
    public String hint;
    public String textVariable;
    public Locale maskLocale;
    public HorizontalAlignment alignment;
    public List labels;
    /** The tap actions (DivDownloadAction) and the visibility actions (VisibilityAction). */
    public List actions;
    public List visibilityActions;

    public ElementProperties(String id, Object transitionIn, Object transitionOut, Object transitionChange) {
        this.id = id;
        this.transitionIn = transitionIn;
        this.transitionOut = transitionOut;
        this.transitionChange = transitionChange;
    }

    public String getId() {
        return this.id;
    }

    public Object getTransitionIn() {
        return this.transitionIn;
    }

    public Object getTransitionOut() {
        return this.transitionOut;
    }

    public Object getTransitionChange() {
        return this.transitionChange;
    }

    @Override
    public DivElement getBase() {
        return this;
    }

    @Override
    public SizeSpec getHeight() {
        return new SizeSpec(width, height);
    }

    @Override
    public AccessibilityData getAccessibility() {
        return accessibility;
    }
}
