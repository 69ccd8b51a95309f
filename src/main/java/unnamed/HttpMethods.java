/*
 * Decides whether a method may carry a body. Only the exact, case-sensitive GET and HEAD are
 * refused; any other string passes, and null throws.
 */
package unnamed;

/**
 * Which HTTP methods may carry a body.
 */
public final class HttpMethods {
    private HttpMethods() {
    }

    public static boolean permitsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }
}
