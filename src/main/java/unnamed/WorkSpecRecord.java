/*
 * Holds a stored work item's id, which is fixed at construction.
 */
package unnamed;

/**
 * A stored unit of work, known by its id.
 */
public class WorkSpecRecord {
    public final String id;

    public WorkSpecRecord(String id) {
        this.id = id;
    }
}
