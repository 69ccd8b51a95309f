/*
 * Wraps a KeySource as a DelegatingKey, storing it in a public final field.
 */
package unnamed;

public final class DelegatingSource extends DelegatingKey {

    public final KeySource source;

    public DelegatingSource(KeySource source) {
        this.source = source;
    }
}
