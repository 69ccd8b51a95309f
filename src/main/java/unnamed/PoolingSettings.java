package unnamed;

/**
 * The host's receiver of the view pool profiler's batched durations.
 */
public interface PoolingSettings extends UpdateOwner {
}
