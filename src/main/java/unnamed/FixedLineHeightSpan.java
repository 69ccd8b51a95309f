/*
 * Line height span that resizes each line it covers to exactly lineHeight, keeping the font's
 * ascent-to-descent ratio, and adds paddingTop above the line where the span starts. The layout
 * calls chooseHeight once per line; the first covered line snapshots the font metrics, later lines
 * restore that snapshot, and a line ending in a newline clears it so the next paragraph starts
 * fresh.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
	public final int paddingTop;
	public final int lineHeight;
	public final int minHeight;

	public boolean applied;

	public int savedTop;
	public int savedAscent;
	public int savedDescent;
	public int savedBottom;

	public FixedLineHeightSpan(int paddingTop, int lineHeight, int minHeight) {
		this.paddingTop = paddingTop;
		this.lineHeight = lineHeight;
		this.minHeight = minHeight;
		this.savedTop = Integer.MAX_VALUE;
		this.savedAscent = Integer.MAX_VALUE;
		this.savedDescent = Integer.MAX_VALUE;
		this.savedBottom = Integer.MAX_VALUE;
	}

	/**
	 * Scales descent by lineHeight over the original descent minus ascent, then places ascent
	 * exactly lineHeight above it, keeping the top and bottom offsets. Example: ascent -30,
	 * descent 10 and lineHeight 60 give descent 15 and ascent -45. A zero or negative height on
	 * either side leaves the metrics unchanged.
	 */
	public final void adjustMetrics(Paint.FontMetricsInt fontMetricsInt) {
		if (lineHeight <= 0) {
			return;
		}
		float lineHeight = (float) this.lineHeight;
		int originalHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
		int topOffset = fontMetricsInt.top - fontMetricsInt.ascent;
		int bottomOffset = fontMetricsInt.bottom - fontMetricsInt.descent;
		if (originalHeight > 0) {
			int descent = ErrorUtils.roundToInt(fontMetricsInt.descent
					* (lineHeight * 1.0f / originalHeight));
			fontMetricsInt.descent = descent;
			fontMetricsInt.ascent = descent - this.lineHeight;
			fontMetricsInt.top = fontMetricsInt.ascent + topOffset;
			fontMetricsInt.bottom = fontMetricsInt.descent + bottomOffset;
		}
	}

	@Override
	public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
		Spanned spanned = (text instanceof Spanned) ? (Spanned) text : null;
		if (spanned == null) return;
		int spanStart = spanned.getSpanStart(this);
		int spanEnd = spanned.getSpanEnd(this);

		// Restoring the snapshot makes each line start from the same base metrics rather than from
		// those left by the previous line's changes.
		if (applied) {
			fm.top = savedTop;
			fm.ascent = savedAscent;
			fm.descent = savedDescent;
			fm.bottom = savedBottom;
		} else if (start >= spanStart) {
			applied = true;
			savedTop = fm.top;
			savedAscent = fm.ascent;
			savedDescent = fm.descent;
			savedBottom = fm.bottom;
		}

		if (start <= spanEnd
				&& spanStart <= end) {
			if (start >= spanStart
					&& end <= spanEnd) {
				adjustMetrics(fm);
			} else if (lineHeight > minHeight) {
				// a line only partly covered by the span is adjusted only above the minimum height
				adjustMetrics(fm);
			}
		}
		if (start <= spanStart
				&& spanStart <= end) {
			if (paddingTop > 0) {
				fm.top -= paddingTop;
				fm.ascent -= paddingTop;
			}
		}
		String seq = text.subSequence(start, end).toString();
		if (StringUtils.endsWith(seq, "\n", false)) {
			applied = false;
		}
	}
}
