package unnamed;

/** A stage made by a StageFactory. */
public interface Stage {
}
