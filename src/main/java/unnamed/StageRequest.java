package unnamed;

/** What a stage is requested for. */
public interface StageRequest {
}
