/*
 * Two ways to get a stage: built for a request with its parameters, or a default one.
 */
package unnamed;

/** Makes stages, for a request or by default. */
public interface StageFactory {
    Stage create(StageRequest request, StageParams params);

    Stage createDefault();
}
