package unnamed;

/**
 * The keys that share one value: a SingleEntry or a MultiEntry.
 */
public abstract class GroupEntry {
}
