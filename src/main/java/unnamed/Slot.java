/*
 * Contract for a holder that reports its type and flags, hands out its current value and can be
 * reset.
 */
package unnamed;

public interface Slot {

    Class getType();

    Object get();

    int getFlags();

    void reset();

}
