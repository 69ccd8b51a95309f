package unnamed;

/** Runs the container-change animation of a card root. */
public interface TransitionRunner extends StateHandler {
    void runTransition();
}
