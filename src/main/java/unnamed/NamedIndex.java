/*
 * Pairs a name with an integer index, both fixed at construction.
 */
package unnamed;

public final class NamedIndex implements Descriptor {
    public final String name;
    public final int index;

    public NamedIndex(String name, int index) {
        this.name = name;
        this.index = index;
    }

}
