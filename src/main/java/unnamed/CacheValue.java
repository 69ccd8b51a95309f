package unnamed;

/**
 * A running transition between two drawable states: start and stop it; a reversible one can also
 * play backwards from where it is.
 */
public abstract class CacheValue {
    public abstract void start();

    public abstract void stop();

    /**
     * Plays backwards; the default transition cannot, and does nothing.
     */
    public void reverse() {
    }

    public boolean isReversible() {
        return false;
    }
}
