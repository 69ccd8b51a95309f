/*
 * Implements the pure two-argument function "mod", which takes and returns NUMBER values and
 * computes the Java floating-point remainder.
 */
package unnamed;

import java.util.List;

public final class ModFunction extends BaseFunction {
  public static final ModFunction INSTANCE = new ModFunction(16);
  public static final List ARG_TYPES;
  public static final DataType RETURN_TYPE;
  /**
   * What isPure() returns: mod gives the same result for the same arguments.
   */
  public static final boolean IS_DETERMINISTIC = true;

  @Override
  public final List getArguments() {
    return ARG_TYPES;
  }

  @Override
  public final String getName() {
    return "mod";
  }

  @Override
  public final DataType getReturnType() {
    return RETURN_TYPE;
  }

  @Override
  public final boolean isPure() {
    return IS_DETERMINISTIC;
  }

  @Override
  public final Object evaluate(Environment environment, CallContext context, List args) {
    // The first and last arguments are the dividend and divisor; the remainder keeps the
    // dividend's sign, so -7 % 3 gives -1.0 and 7.5 % 2 gives 1.5.
    double left = (Double) CollectionUtils.first(args);
    double right = (Double) CollectionUtils.last(args);
    // A negative zero divisor also matches, since -0.0 == 0.0, so both zeros are reported as
    // division errors instead of producing NaN.
    if (right == 0.0) {
      ErrorUtils.reportError("mod", args, "Division by zero is not supported.", null);
      throw null;
    } else {
      return left % right;
    }
  }

  public ModFunction(int id) {
    super(id);
  }

  static {
    DataType number;
    ARG_TYPES = ListUtils.listOf(new Parameter[]{new Parameter(number = DataType.NUMBER, false), new Parameter(number, false)});
    RETURN_TYPE = number;
  }
}
