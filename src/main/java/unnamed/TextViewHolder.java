/*
 * View holder built on a TextView, keeping a TextView-typed reference to the same view passed to
 * the base holder.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
