/*
 * Combines AutoCloseable and Closeable in one type and provides NONE, a shared NoOpCloser.
 */
package unnamed;

import java.io.Closeable;

public interface Resource extends AutoCloseable, Closeable {

    NoOpCloser NONE = new NoOpCloser();

}
