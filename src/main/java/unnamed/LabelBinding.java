/*
 * An immutable triple; LabelLayoutListener reads labelId to find the label view whose link it
 * sets.
 */
package unnamed;

import kotlin.text.Regex;

/**
 * An input's regex validator: the label view id, the pattern and the variable that receives
 * whether the text matches.
 */
public final class LabelBinding {
    public final Regex condition;
    public final String labelId;
    public final String variableName;

    public LabelBinding(Regex condition, String labelId, String variableName) {
        this.condition = condition;
        this.labelId = labelId;
        this.variableName = variableName;
    }
}
