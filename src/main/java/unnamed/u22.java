package unnamed;

/**
 * The data of a request that was given none.
 */
public final class u22 {
    public static final u22 n = new u22();

    private u22() {
    }
}
