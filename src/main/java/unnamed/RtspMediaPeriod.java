/*
 * Keeps the output that the period's track loaders write their samples into.
 */
package unnamed;

/**
 * An RTSP period; output is where its tracks' loaders write samples to.
 */
public final class RtspMediaPeriod {
    public final ExtractorOutput output;

    public RtspMediaPeriod(ExtractorOutput output) {
        this.output = output;
    }
}
