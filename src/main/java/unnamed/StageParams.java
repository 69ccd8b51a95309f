package unnamed;

/** Parameters of a requested stage. */
public interface StageParams {
}
