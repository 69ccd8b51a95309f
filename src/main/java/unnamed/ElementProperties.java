/*
 * Holds a layout node's id and transitions, which the constructor fixes, plus public mutable style
 * fields that a parser fills in after construction. Fields it never sets stay null. The getters
 * and DivElement overrides read these fields, and getBase returns this object itself, so the
 * properties act as their own base element.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * Properties common to all layout nodes: the id and the transitions used when the node appears,
 * disappears or changes, and the style the card gives (set by the parser): text and font size (sp),
 * sizes (dp, or a LayoutParams MATCH_PARENT/WRAP_CONTENT; null takes the default), paddings (dp:
 * left, top, right, bottom), background colour, visibility (a View constant), alpha, accessibility
 * and image url. Text, font size, paddings, background, visibility, alpha and image url are
 * Expressions, read through the card's resolver.
 */
public class ElementProperties implements DivElement {
    public final String id;
    public final Object transitionIn;
    public final Object transitionOut;
    public final Object transitionChange;
    public Expression text;
    public Expression fontSize;
    /**
     * Sizes are plain Integers rather than Expressions, so they are fixed values and are not
     * resolved through the card's resolver.
     */
    public Integer width;
    public Integer height;
    public Expression[] paddings;
    public Expression background;
    public Expression visibility;
    public Expression alpha;
    public AccessibilityData accessibility;
    public Expression imageUrl;
    /** A text's line height (sp), colour and typeface (family and weight); null where the div sets none. */
    public Expression lineHeight;
    public Expression textColor;
    public DivTextModel typeface;
    /** A container's separator (places, and its shape and colour) and its line separator's places. */
    public ContainerDiv separator;
    public RectShapeSpec separatorShape;
    public ContainerDiv lineSeparator;
    /** An indicator's style and the id of the pager it follows. */
    public IndicatorSpec indicator;
    public String pagerId;
    /** The tab titles' font weights, unselected then selected. */
    public FontWeight[] tabWeights;
    /** The actions of the gestures: double tap, long tap. */
    public List doubletapActions;
    public List longtapActions;
    /** A state div: the id of the state shown first. */
    public Expression defaultStateId;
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

    /**
     * Only the id and transitions are set here; every style field starts null until it is
     * assigned.
     */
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
