/*
 * Singleton comparison operator whose text form is ">=".
 */
package unnamed;

public final class GreaterOrEqualOperator implements Operator {
   public static final GreaterOrEqualOperator INSTANCE = new GreaterOrEqualOperator();

   @Override
   public final String toString() {
      return ">=";
   }
}
