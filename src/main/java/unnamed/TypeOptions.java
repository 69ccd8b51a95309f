package unnamed;

/** Options handed with a type helper to the kind-6 holder (which keeps only the text and helper). */
public interface TypeOptions {
}
