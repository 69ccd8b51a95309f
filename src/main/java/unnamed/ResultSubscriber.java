/*
 * Subclasses receive either the loaded object through onResult or a call to onCancel.
 */
package unnamed;

/**
 * Target of an image request: gets the loaded resource, or is told the load was cleared.
 */
public abstract class ResultSubscriber {
    public abstract void onResult(Object obj);

    public abstract void onCancel();
}
