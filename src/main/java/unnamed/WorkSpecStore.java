package unnamed;

/**
 * Work specs stored by id.
 */
public interface WorkSpecStore {
    /**
     * Whether the work with this id exists and has not finished (succeeded, failed or cancelled).
     */
    boolean isUnfinished(String workSpecId);
}
