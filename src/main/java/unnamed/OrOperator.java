/*
 * Shared singleton link whose text form is the logical-or symbol.
 */
package unnamed;

public final class OrOperator implements ExtendedLink {
    public static final OrOperator OR = new OrOperator();

    @Override
    public String toString() {
        return "||";
    }

}
