/*
 * Holds only the kind number that identifies which validator this is.
 */
package unnamed;

/**
 * Checks the divs of a card before they are bound; kind 14 is the component's validator.
 */
public final class DivValidator {
    public final int kind;

    public DivValidator(int kind) {
        this.kind = kind;
    }
}
