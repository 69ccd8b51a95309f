/*
 * Provides one shared INSTANCE of this BaseFunction, built with id 18.
 */
package unnamed;

public final class ArgCountFunction extends BaseFunction {
  public static final ArgCountFunction INSTANCE = new ArgCountFunction(18);

  public ArgCountFunction(int id) {
    super(id);
  }
}
