package unnamed;

/** A pending request to give focus back to a view. */
public interface FocusRequest {
}
