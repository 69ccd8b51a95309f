package unnamed;

/**
 * Properties common to all layout nodes: the id and the transitions used when the node appears,
 * disappears or changes.
 */
public class ElementProperties {
    public final String id;
    public final Object transitionIn;
    public final Object transitionOut;
    public final Object transitionChange;

    public ElementProperties(String id, Object transitionIn, Object transitionOut, Object transitionChange) {
        this.id = id;
        this.transitionIn = transitionIn;
        this.transitionOut = transitionOut;
        this.transitionChange = transitionChange;
    }

    public String getId() {
        return this.id;
    }

    public Object getTransitionIn() {
        return this.transitionIn;
    }

    public Object getTransitionOut() {
        return this.transitionOut;
    }

    public Object getTransitionChange() {
        return this.transitionChange;
    }
}
