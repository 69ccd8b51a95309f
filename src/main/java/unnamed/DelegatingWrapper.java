/*
 * A Key that wraps another Key together with a Callback.
 */
package unnamed;

public abstract class DelegatingWrapper implements Key {

    public final Key delegate;


    public final Callback context;

    public DelegatingWrapper(Key delegate, Callback context) {
        this.context = context;
        // Wrapping a wrapper stores that wrapper's inner key, so wrappers never nest one level
        // deeper.
        this.delegate = (delegate instanceof DelegatingWrapper ? ((DelegatingWrapper) delegate).delegate : delegate);
    }
}
