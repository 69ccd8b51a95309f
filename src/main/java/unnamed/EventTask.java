/*
 * A Runnable that, when run, passes the counters to the Function1 held in the dispatcher's second
 * slot; the listener's return value is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells a renderer event listener (the dispatcher's second, a Function1) that the decoder counters
 * changed.
 */
public final class EventTask implements Runnable {
    public final TypedHolder dispatcher;
    public final StatsCounters counters;
    public final int kind;

    public EventTask(TypedHolder dispatcher, StatsCounters counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Function1) dispatcher.second).invoke(counters);
    }
}
