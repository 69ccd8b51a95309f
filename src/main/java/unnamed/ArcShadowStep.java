/*
 * Holds only a reference to an ArcStep, whose geometry it shares.
 */
package unnamed;

/**
 * The shadow drawn along an arc step.
 */
public final class ArcShadowStep {
    public final ArcStep arc;

    public ArcShadowStep(ArcStep arc) {
        this.arc = arc;
    }
}
