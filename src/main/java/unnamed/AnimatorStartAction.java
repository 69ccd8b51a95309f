/*
 * An immutable set of fields, each read when the action runs. The readers in AnimatorValueReader
 * give null for an optional field that is absent or invalid, so callers must expect null in every
 * field but animatorId.
 */
package unnamed;

/**
 * The "animator_start" action: starts the animator animatorId, with the template's optional
 * overrides of its direction, duration, values, interpolator, repeat count and start delay.
 */
public final class AnimatorStartAction {
    public final Expression animatorId;
    public final Expression direction;
    public final Expression duration;
    /**
     * endValue and startValue are parsed typed-value models rather than expressions, and both are
     * read by the same reader kind.
     */
    public final TypedValueModel endValue;
    public final Expression interpolator;
    public final Expression repeatCount;
    public final Expression startDelay;
    public final TypedValueModel startValue;

    public AnimatorStartAction(Expression animatorId, Expression direction, Expression duration, TypedValueModel endValue, Expression interpolator, Expression repeatCount, Expression startDelay, TypedValueModel startValue) {
        this.animatorId = animatorId;
        this.direction = direction;
        this.duration = duration;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.repeatCount = repeatCount;
        this.startDelay = startDelay;
        this.startValue = startValue;
    }
}
