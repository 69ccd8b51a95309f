package unnamed;

/**
 * Decides the breaks between blocks of rendered markup.
 */
public final class LineBreakPolicy {
}
