package unnamed;

/**
 * Makes the upstream data sources that media sources read from.
 */
public interface UpstreamFactory {
}
