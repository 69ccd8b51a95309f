/*
 * Declares start and end characters, a size, a comparison of two SpanRun values and a move between
 * two SpanText values.
 */
package unnamed;

public interface CharSequenceSpan {
  char getEnd();

  char getStart();

  void moveTo(SpanText first, SpanText second, int count);

  int size();

  int compare(SpanRun o1, SpanRun o2);
}
