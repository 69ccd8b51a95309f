/*
 * A Kotlin no-argument callback that closes one DatabaseWrapper when invoked and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1: closes the connection, giving its open back to the tracker.
 */
public final class ConnectionAction implements Function0 {
    public final DatabaseWrapper connection;
    public final int kind;

    public ConnectionAction(DatabaseWrapper connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The close runs on the invoking thread, and any exception from close propagates.
        this.connection.close();
        return Unit.INSTANCE;
    }
}
