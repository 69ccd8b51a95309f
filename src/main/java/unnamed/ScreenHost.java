/*
 * Pairs a screen's view state with the bounds it shows, both fixed at construction.
 */
package unnamed;

/**
 * A screen with its view state and the range it shows.
 */
public final class ScreenHost {
    public final DivContextHolder viewState;
    public final Bounds range;

    public ScreenHost(DivContextHolder viewState, Bounds range) {
        this.viewState = viewState;
        this.range = range;
    }
}
