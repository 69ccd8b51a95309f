package unnamed;

/**
 * A parsed animation, the owner of its keyframes; the code reads nothing from it yet.
 */
public class Composition {
}
