/*
 * Plain mutable fields with no logic; holders read and write them directly, so nothing here keeps
 * them consistent.
 */
package unnamed;

/**
 * State animated by a StateAnimatorListener: shownState is the state shown, targetState the state
 * being animated to, progress how far that animation has got and cancelFraction the fraction a
 * cancel leaves it at.
 */
public final class AnimatedStateHolder {
    public int shownState;
    public int targetState;
    public float progress;
    public float cancelFraction;
}
