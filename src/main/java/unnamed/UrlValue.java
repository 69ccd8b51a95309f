/*
 * StoredValue holding a url string, which getValue returns as is.
 */
package unnamed;

/**
 * A stored url value.
 */
public final class UrlValue extends StoredValue {
    public final String value;

    public UrlValue(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
