package unnamed;

public final class Rect2 {
  /**
   * Zero-size rectangle at the origin. It equals any other Rect2(0, 0, 0, 0) by value.
   */
  public static final Rect2 EMPTY = new Rect2(0, 0, 0, 0);
  public final int bottom;
  public final int left;
  public final int right;
  public final int top;

  // Corners may be given in any order; they are normalized so that left <= right and top <= bottom.
  public Rect2(int left, int top, int right, int bottom) {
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
    if (other == null || Rect2.class != other.getClass()) {
      return false;
    }
    Rect2 rect2 = (Rect2) other;
    return left == rect2.left && top == rect2.top && right == rect2.right && bottom == rect2.bottom;
  }

  @Override
  public final int hashCode() {
    // Fields are combined in declaration order with multiplier 31, and overflow wraps silently.
    // Example: Rect2(1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
    return (((((left * 31) + top) * 31) + right) * 31) + bottom;
  }

  @Override
  public final String toString() {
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
