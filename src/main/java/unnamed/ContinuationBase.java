/*
 * Subclasses write resume as a state machine, and the final resumeWith drives it and hands each
 * outcome to the next completion. The context always comes from the completion, so every
 * continuation in a chain shares one ExecutionContext.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend code compiled as a state machine. resume runs the body from its saved state with the
 * result it was resumed with, and returns its value or COROUTINE_SUSPENDED; resumeWith runs it and
 * passes the outcome (value or failure) up the chain of completions, looping through those that
 * are themselves ContinuationBase instead of recursing.
 */
public abstract class ContinuationBase implements SuspendContinuation {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object resume(Object result);

    @Override
    public ExecutionContext getCoroutineContext() {
        return this.completion.getCoroutineContext();
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationBase current = this;
        Object param = result;
        // Loops instead of recursing, so a long chain of ContinuationBase completions keeps the
        // stack flat. Example: A's resume returns 5, so B is resumed with 5. B returns 6, and B's
        // completion C, which is not a ContinuationBase, gets resumeWith(6).
        while (true) {
            Continuation completion = current.completion;
            if (completion == null) {
                throw new NullPointerException("Trying to resume continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.resume(param);
                // A suspended body is resumed later through resumeWith, so nothing is passed on
                // yet.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable e) {
                // A body that throws is turned into a failure result, and the completion receives
                // it instead of the caller.
                outcome = ResultKt.createFailure(e);
            }
            if (completion instanceof ContinuationBase) {
                current = (ContinuationBase) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
