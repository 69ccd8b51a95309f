/*
 * Wraps one DivHolder as a DivEntry through a public final field.
 */
package unnamed;

public final class DivWrapper extends DivEntry {

    public final DivHolder holder;

    public DivWrapper(DivHolder holder) {
        this.holder = holder;
    }
}
