/*
 * Extends ReaderBase with measure, which maps a ReaderConfig to an int.
 */
package unnamed;

public interface SourceReader extends ReaderBase {
    int measure(ReaderConfig config);
}
