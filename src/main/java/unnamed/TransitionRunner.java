package unnamed;

/** Runs the container-change animation of a card root: the state handler of a state change. */
public interface TransitionRunner extends StateHandler {
}
