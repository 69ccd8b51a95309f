/*
 * Immutable holder of the expression that gives a solid background's colour.
 */
package unnamed;

/**
 * A solid background: its colour expression.
 */
public final class BackgroundModel {
    public final Expression color;

    public BackgroundModel(Expression color) {
        this.color = color;
    }
}
