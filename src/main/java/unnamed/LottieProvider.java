/*
 * A single eagerly created instance that no code outside this class can construct.
 */
package unnamed;

/**
 * The shared provider of Lottie animations for the Lottie extension.
 */
public final class LottieProvider {
    public static final LottieProvider INSTANCE = new LottieProvider();

    private LottieProvider() {
    }
}
