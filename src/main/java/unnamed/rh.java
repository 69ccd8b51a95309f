package unnamed;

/**
 * State animated by a StateAnimatorListener: d is the state shown, u the state being animated to,
 * e the progress of that animation and t the fraction a cancel leaves it at.
 */
public final class rh {
    public int d;
    public int u;
    public float e;
    public float t;
}
