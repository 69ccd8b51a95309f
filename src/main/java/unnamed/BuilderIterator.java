/*
 * Runs a builder lazily, one step per element. The builder calls yield, which stores the value and
 * its continuation and suspends; hasNext resumes that continuation and loops until the state
 * leaves NOT_READY, and resumeWith marks the end. state, nextValue and nextStep have no locking,
 * so one thread must drive the iterator.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a sequence builder. It is also the builder's scope (yield) and the completion of
 * the builder coroutine: hasNext runs the coroutine until it yields a value (READY) or completes
 * (DONE). While the coroutine runs the state is FAILED, so an exception it throws leaves the
 * iterator failed.
 */
public final class BuilderIterator implements Iterator, SuspendContinuation {
    public static final int NOT_READY = 0;
    public static final int READY = 1;
    public static final int DONE = 2;
    public static final int FAILED = 3;

    public int state;
    public Object nextValue;
    /**
     * Must hold the builder's first continuation before the first hasNext, because hasNext resumes
     * it without a null check.
     */
    public Continuation nextStep;

    @Override
    public boolean hasNext() {
        while (true) {
            switch (this.state) {
                case NOT_READY:
                    break;
                case READY:
                    return true;
                case DONE:
                    return false;
                default:
                    throw exceptionalState();
            }
            this.state = FAILED;
            Continuation step = this.nextStep;
            // Cleared before resuming, so each step runs at most once; a yield during the resume
            // stores the next step.
            this.nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (this.state) {
            case NOT_READY:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Recurses only once: hasNext left the state READY, so this call takes the READY
                // branch.
                return next();
            case READY:
                this.state = NOT_READY;
                Object result = this.nextValue;
                this.nextValue = null;
                return result;
            default:
                throw exceptionalState();
        }
    }

    private RuntimeException exceptionalState() {
        switch (this.state) {
            case DONE:
                return new NoSuchElementException();
            case FAILED:
                return new IllegalStateException("Iterator has failed.");
            default:
                return new IllegalStateException("Unexpected state of the iterator: " + this.state);
        }
    }

    /**
     * Hands value to the iterator and suspends the builder until the next hasNext.
     */
    public Object yield(Object value, Continuation continuation) {
        this.nextValue = value;
        this.state = READY;
        this.nextStep = continuation;
        // COROUTINE_SUSPENDED makes the builder stop here; it continues only when hasNext resumes
        // nextStep.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public ExecutionContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // A failure result is rethrown out of the resumeWith call inside hasNext, so the builder's
        // exception reaches whoever called hasNext or next.
        ResultKt.throwOnFailure(result);
        this.state = DONE;
    }
}
