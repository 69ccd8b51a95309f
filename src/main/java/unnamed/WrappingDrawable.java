package unnamed;

/** A drawable that draws another one. */
public interface WrappingDrawable {
}
