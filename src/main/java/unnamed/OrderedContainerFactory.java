package unnamed;

/**
 * The maker of new empty containers by kind: 3 TreeMap, 4 LinkedHashMap (string keys, insertion
 * order), 5 LinkedHashSet, 6 ArrayList.
 */
public final class OrderedContainerFactory implements ObjectFactory {
    public final int kind;

    public OrderedContainerFactory(int kind) {
        this.kind = kind;
    }
}
