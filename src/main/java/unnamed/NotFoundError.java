/*
 * Shared checked exception built without message, cause, suppression or stack trace, so it is
 * cheap to throw.
 */
package unnamed;

/** No barcode (or barcode part) was found where one was looked for. Shared, stackless. */
public final class NotFoundError extends Exception {
    public static final NotFoundError INSTANCE = new NotFoundError();

    private NotFoundError() {
        super(null, null, false, false);
    }
}
