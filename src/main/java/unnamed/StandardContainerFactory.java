package unnamed;

/**
 * The maker of new empty containers by kind: 3 ConcurrentHashMap, 4 LinkedHashMap, 5 TreeSet,
 * 6 ArrayDeque, 7 ConcurrentSkipListMap.
 */
public final class StandardContainerFactory implements ObjectFactory {
    public final int kind;

    public StandardContainerFactory(int kind) {
        this.kind = kind;
    }
}
