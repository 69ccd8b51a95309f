package unnamed;

/**
 * A renderer that a factory hands work to.
 */
public interface Renderer {
}
