/*
 * Supplies one of two of the helper's parts on demand, chosen by kind.
 */
package unnamed;

/**
 * The video helper's lazy parts. Kind 1 gives the upstream data source factory of the player
 * context; kind 0 gives the cached source parts: the cache (fourth) with that upstream (third).
 */
public final class PlayerComponentFactory implements Producer {
    public final DivStorageHelper helper;
    public final int kind;

    public PlayerComponentFactory(DivStorageHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 1 builds a pair, reading the fourth lazy value before the third.
        if (this.kind == 1) {
            return ((PlayerContext) this.helper.second).upstreamFactory;
        }
        Object cache = ((LazyInstance) this.helper.fourth).getValue();
        return new ValuePair(cache, ((LazyInstance) this.helper.third).getValue());
    }
}
