/*
 * Performs a NetworkRequest with a map of extra headers, returning the raw HttpResponse or
 * throwing IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/** Performs one HTTP request with extra headers and returns the raw response. */
public interface HttpStack {
    HttpResponse executeRequest(NetworkRequest request, Map<String, String> additionalHeaders) throws IOException;
}
