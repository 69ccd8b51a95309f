/*
 * Three shared PartCreators, all with the flag true; animator and background share
 * PartTemplate.PART, and the transition uses APPEARANCE_TRANSITION.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class AnimationTemplates {
    public static final PartCreator ANIMATOR = new PartCreator(PartTemplate.PART, true);
    public static final PartCreator BACKGROUND = new PartCreator(PartTemplate.PART, true);
    public static final PartCreator APPEARANCE_TRANSITION = new PartCreator(PartTemplate.APPEARANCE_TRANSITION, true);
}
