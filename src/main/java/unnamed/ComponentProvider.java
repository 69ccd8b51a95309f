package unnamed;

/**
 * Called with (card view, resolver, view, div, trigger) when a sight action of a view is switched
 * on (or off).
 */
public interface ComponentProvider extends FiveArgFunction {
}
