/*
 * Forwards lambda rendering to ReflectionSupport through one shared instance.
 */
package unnamed;

/**
 * The lambda renderer under the name suspend lambdas read it by.
 */
public final class ReflectionHelper {
    public static final ReflectionHelper factory = new ReflectionHelper();

    private ReflectionHelper() {
    }

    public String renderLambda(ArityProvider lambda) {
        return ReflectionSupport.factory.renderLambdaToString(lambda);
    }
}
