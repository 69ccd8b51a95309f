/*
 * Immutable integer rectangle whose constructor sorts each corner pair, so equality, hashing and
 * toString always see left <= right and top <= bottom.
 */
package unnamed;

public final class NormalizedRect {
  /**
   * Zero-size rectangle at the origin. It equals any other NormalizedRect(0, 0, 0, 0) by value.
   */
  public static final NormalizedRect EMPTY = new NormalizedRect(0, 0, 0, 0);
  public final int bottom;
  public final int left;
  public final int right;
  public final int top;

  // Corners may be given in any order; they are normalized so that left <= right and top <= bottom.
  public NormalizedRect(int left, int top, int right, int bottom) {
    // E.g. NormalizedRect(5, 1, 2, 8) stores left 2, top 1, right 5, bottom 8, equal to
    // NormalizedRect(2, 1, 5, 8).
    this.left = Math.min(left, right);
    this.top = Math.min(top, bottom);
    this.right = Math.max(left, right);
    this.bottom = Math.max(top, bottom);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Exact class comparison rather than instanceof; the class is final, so both give the same
    // answer.
    if (other == null || NormalizedRect.class != other.getClass()) {
      return false;
    }
    NormalizedRect rect = (NormalizedRect) other;
    return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
  }

  @Override
  public final int hashCode() {
    // Fields are combined in declaration order with multiplier 31, and overflow wraps silently.
    // Example: NormalizedRect(1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
    return (((((left * 31) + top) * 31) + right) * 31) + bottom;
  }

  @Override
  public final String toString() {
    // Produces text like "Rect(2, 1 - 5, 8)": left and top, a dash, then right and bottom,
    // finished by StringUtil.appendAndBuild.
    StringBuilder sb = new StringBuilder(32);
    sb.append("Rect(");
    sb.append(left);
    sb.append(", ");
    sb.append(top);
    sb.append(" - ");
    sb.append(right);
    sb.append(", ");
    return StringUtil.appendAndBuild(sb, bottom, ")");
  }
}
