package unnamed;

/**
 * An owner of a lifecycle, as a view keeps it in its view_tree_lifecycle_owner tag.
 */
public interface rh2 {
}
