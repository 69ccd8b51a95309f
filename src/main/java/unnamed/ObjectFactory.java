/*
 * Interface for factories that construct objects of one type.
 */
package unnamed;

/** Makes new instances of one type (for deserialization). */
public interface ObjectFactory {
    Object construct();
}
