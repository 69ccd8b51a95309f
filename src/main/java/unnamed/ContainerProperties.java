/*
 * Extends the list properties with an orientation computed per resolver and two fixed wrap
 * switches.
 */
package unnamed;

import java.util.List;

/**
 * Properties of a container: its items, the orientation they are laid out in, and whether each
 * axis wraps its content.
 */
public class ContainerProperties extends ElementListProperties {
    /**
     * An orientation that may depend on the resolver's values.
     */
    public interface OrientationValue {
        /**
         * Evaluated against a resolver at use time, so the orientation can differ between
         * resolvers or as their values change. wrapWidth and wrapHeight never change after
         * construction.
         */
        ContainerOrientation evaluate(ExpressionResolver resolver);
    }

    public final OrientationValue orientation;
    public final boolean wrapWidth;
    public final boolean wrapHeight;

    public ContainerProperties(String id, Object transitionIn, Object transitionOut, Object transitionChange, List items, OrientationValue orientation, boolean wrapWidth, boolean wrapHeight) {
        super(id, transitionIn, transitionOut, transitionChange, items);
        this.orientation = orientation;
        this.wrapWidth = wrapWidth;
        this.wrapHeight = wrapHeight;
    }
}
