/*
 * A stateless token whose only behaviour is printing as &&, reused through AND.
 */
package unnamed;

/**
 * The logical && token; use the shared instance.
 */
public final class AndOperator implements ExtendedLink {
    public static final AndOperator AND = new AndOperator();

    @Override
    public String toString() {
        return "&&";
    }
}
