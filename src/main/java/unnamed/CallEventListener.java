package unnamed;

import okhttp3.EventListener;

/**
 * Listener for the events of one call; okhttp's EventListener defines them.
 */
public class CallEventListener extends EventListener {
}
