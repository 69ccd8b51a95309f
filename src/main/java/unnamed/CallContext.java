/*
 * Subclasses evaluate themselves with an Evaluator and report the variables they read. Purity
 * starts true, and mergeState can only clear it, never restore it.
 */
package unnamed;

import java.util.List;

/**
 * A node of a parsed expression. raw is its source text. state stays true while everything
 * evaluated in the node is pure, so its result may be cached; mergeState folds in a child's state.
 */
public abstract class CallContext {
    public final String raw;
    public boolean state = true;

    public CallContext(String raw) {
        this.raw = raw;
    }

    public abstract Object eval(Evaluator evaluator);

    /**
     * The names of the variables the node reads.
     */
    public abstract List getDependencies();

    /**
     * AND-ing means one impure child makes the node impure for good; for example, true && false
     * gives false.
     */
    public final void mergeState(boolean state) {
        this.state = this.state && state;
    }
}
