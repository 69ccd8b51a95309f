/*
 * Pairs one div's view state with the bounds it shows; both are fixed at construction.
 */
package unnamed;

/**
 * Holder of one div: its view state and the range it shows.
 */
public final class DivHolder {
    public final DivContextHolder viewState;
    public final Bounds range;

    public DivHolder(DivContextHolder viewState, Bounds range) {
        this.viewState = viewState;
        this.range = range;
    }
}
