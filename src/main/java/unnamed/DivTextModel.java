/*
 * Groups the expressions that style an input's text into one immutable value. Each field holds an
 * expression rather than a resolved value, so a resolver must evaluate it before use.
 */
package unnamed;

/**
 * The style of an input's text: background, border and font expressions.
 */
public final class DivTextModel {
    public final BackgroundModel background;
    public final Expression borderColor;
    public final Expression fontFamily;
    public final Expression fontWeight;
    public final Expression fontWeightValue;

    public DivTextModel(BackgroundModel background, Expression borderColor, Expression fontFamily, Expression fontWeight, Expression fontWeightValue) {
        this.background = background;
        this.borderColor = borderColor;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontWeightValue = fontWeightValue;
    }
}
