/*
 * Builds its value once on the first getValue using double-checked locking, then returns the
 * stored value without locking.
 */
package unnamed;

/**
 * A value made by its producer on first use, once, under a lock; the producer is then dropped.
 */
public final class SynchronizedLazyValue implements LazyInstance {
    private Producer producer;
    private volatile Object value;
    private volatile boolean made;

    public SynchronizedLazyValue(Producer producer) {
        this.producer = producer;
    }

    @Override
    public Object getValue() {
        if (!this.made) {
            synchronized (this) {
                if (!this.made) {
                    this.value = this.producer.invoke();
                    // value is stored before made is set, so a reader that sees made true also
                    // sees the value.
                    this.made = true;
                    this.producer = null;
                }
            }
        }
        return this.value;
    }
}
