/*
 * A stateless singleton whose runStep runs the given block once, on the caller's thread, and
 * returns its value unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Runs parse steps for a card JSON: runStep runs the step's block and hands back what it returns.
 */
public final class ComposeHelper {
    private static final ComposeHelper INSTANCE = new ComposeHelper();

    /** The shared helper. */
    public static ComposeHelper getInstance() {
        return INSTANCE;
    }

    /** Runs block, the step for json (componentName may be null), and returns its result. */
    public Object runStep(JSONObject json, String componentName, Function0 block) {
        // Any exception from the block propagates to the caller; nothing here catches or wraps it.
        return block.invoke();
    }
}
