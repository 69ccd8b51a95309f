package unnamed;

/**
 * A change of a div's style values, which makes its binder apply the style again.
 */
public interface StyleChange {
}
