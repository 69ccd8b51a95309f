package unnamed;

/**
 * A callback that receives an exception.
 */
public interface ExceptionCallback extends Callback {
}
