package unnamed;

/**
 * Something that describes an item by name, such as a {@link NamedIndex}.
 */
public interface Descriptor {
}
