package unnamed;

/**
 * The ByteSource shape under the name that InflaterSource implements.
 */
public interface Source2 extends ByteSource {
}
