package unnamed;

/**
 * Work run once drawing has settled, after the last draw of a burst.
 */
public interface DeferredDrawTask extends Runnable {
}
