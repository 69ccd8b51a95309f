/*
 * Lists HTTP versions with their ALPN identifiers; toString returns the identifier, so string
 * concatenation yields h2 rather than HTTP_2.
 */
package unnamed;

/**
 * HTTP protocol versions, each with the identifier ALPN uses for it.
 */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    public final String identifier;

    HttpProtocol(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return identifier;
    }
}
