/*
 * Describes what to load and at which priority.
 */
package unnamed;

/**
 * What a request loads (a uri or a resource id) and at which priority (0 unset, 1 low, 2 normal,
 * 3 high).
 */
public final class RequestData {
    public Object uri;
    public int resourceId;
    /**
     * Starts at 0, meaning unset, because the constructor does not set it.
     */
    public int priority;

    public RequestData(Object uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }
}
