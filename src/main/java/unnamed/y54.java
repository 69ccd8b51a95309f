package unnamed;

/**
 * The + token; a is the shared instance.
 */
public final class y54 implements SumOperator {
    public static final y54 a = new y54();

    @Override
    public String toString() {
        return "+";
    }
}
