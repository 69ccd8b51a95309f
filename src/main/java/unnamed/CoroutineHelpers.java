/*
 * Builds coroutines whose steps are tracked by a label inside a ContinuationBase.
 */
package unnamed;

import kotlin.ResultKt;

/**
 * Builds coroutines from suspend functions.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /**
     * A coroutine, not yet started, that calls block with receiver and ends in completion. Resuming
     * it the first time invokes block; the block's result (or failure) then resumes completion.
     */
    public static Continuation createCoroutine(final Object receiver, final BuilderBlock block, ContinuationRef completion) {
        return new ContinuationBase(completion) {
            int label;

            @Override
            public Object resume(Object result) {
                // Label 0 is the first resume. A failed first resume throws before block runs;
                // otherwise block gets this object as its continuation, and a value that block
                // returns at once goes straight to completion. If block suspends, its later resume
                // lands on label 1, which passes the result on. After that, label 2 makes any
                // further resume throw.
                switch (this.label) {
                    case 0:
                        this.label = 1;
                        ResultKt.throwOnFailure(result);
                        return block.invoke(receiver, this);
                    case 1:
                        this.label = 2;
                        ResultKt.throwOnFailure(result);
                        return result;
                    default:
                        throw new IllegalStateException("This coroutine had already completed");
                }
            }
        };
    }
}
