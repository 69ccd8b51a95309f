package unnamed;

/**
 * A parsed animation, the owner of its keyframes.
 */
public class Composition {
}
