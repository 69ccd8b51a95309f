/*
 * Collects text and span records separately; the spans are not adjusted when text is appended.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Rendered text with the spans set over it, each with its start and end.
 */
public final class SpanBuilder {
    public final StringBuilder text = new StringBuilder();
    public final ArrayList spans = new ArrayList();

    public void append(char c) {
        this.text.append(c);
    }

    public static void setSpan(SpanBuilder builder, Object span, int start, int end) {
        // Stores each span as a three-item array with start and end boxed, and does no check
        // against the text length.
        builder.spans.add(new Object[]{span, start, end});
    }
}
