package unnamed;

/** The maker of new instances of one type (for deserialization), as the type lookup picks it. */
public interface ObjectFactory {
}
