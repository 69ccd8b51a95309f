package unnamed;

/**
 * An item whose value g() gives.
 */
public interface o73 {
    Object g();
}
