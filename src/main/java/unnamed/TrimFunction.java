/*
 * Defines an expression function named trim that takes one string argument, returns a string and
 * reports itself as pure; evaluate casts the first argument to String, trims it with
 * StringUtils.trim and converts the result with toString.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TrimFunction extends BaseFunction {
  public static final TrimFunction INSTANCE = new TrimFunction(16);
  public static final List ARGUMENT_TYPES = Collections.singletonList(new Parameter(DataType.STRING, false));
  public static final DataType RETURN_TYPE = DataType.STRING;
  public static final boolean cacheable = true;

  @Override
  public final List getArguments() {
    return ARGUMENT_TYPES;
  }

  @Override
  public final String getName() {
    return "trim";
  }

  @Override
  public final DataType getReturnType() {
    return RETURN_TYPE;
  }

  @Override
  public final boolean isPure() {
    return cacheable;
  }

  @Override
  public final Object evaluate(Environment environment, CallContext callContext, List list) {
    return StringUtils.trim((String) list.get(0)).toString();
  }

  public TrimFunction(int i) {
    super(i);
  }
}
