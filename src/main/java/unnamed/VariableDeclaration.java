/*
 * Holds both names as given; nothing in this class picks between them.
 */
package unnamed;

/**
 * The variable an input is bound to: its own name, else the fallback name.
 */
public final class VariableDeclaration {
    public final String primaryName;
    public final String fallbackName;

    public VariableDeclaration(String primaryName, String fallbackName) {
        this.primaryName = primaryName;
        this.fallbackName = fallbackName;
    }
}
