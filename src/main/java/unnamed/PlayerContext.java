/*
 * An immutable holder whose upstreamFactory PlayerComponentFactory returns for kind 1.
 */
package unnamed;

/**
 * What the video players of an app share: the factory of upstream (network) data sources.
 */
public final class PlayerContext {
    public final UpstreamFactory upstreamFactory;

    public PlayerContext(UpstreamFactory upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }
}
