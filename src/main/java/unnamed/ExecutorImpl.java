/*
 * A ThreadPoolExecutor whose submit wraps every action in a FetchTask. FetchTask compares tasks by
 * their request, so an ordering work queue picks the next task by priority and then by id.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The loader's thread pool. Its fetch actions are queued as tasks that the priority queue orders
 * by the request's priority (highest first), then by arrival.
 */
public final class ExecutorImpl extends ThreadPoolExecutor {
    public ExecutorImpl(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public Future<?> submit(Runnable action) {
        // Only FetchAction runnables are accepted; any other Runnable throws ClassCastException.
        // The same task is executed and returned as the Future.
        FetchTask task = new FetchTask((FetchAction) action);
        execute(task);
        return task;
    }

    static final class FetchTask extends FutureTask<Object> implements Comparable<FetchTask> {
        final LoadRequest request;

        FetchTask(FetchAction action) {
            // With a null result, get() on the returned Future yields null once the action
            // finishes.
            super(action, null);
            this.request = action.request;
        }

        @Override
        public int compareTo(FetchTask other) {
            // Higher priority sorts first: priorities 5 and 2 give 2 - 5 = -3, so the 5 comes
            // first. Equal priorities fall to the lower request id.
            return request.priority != other.request.priority ? other.request.priority - request.priority
                    : Integer.compare(request.id, other.request.id);
        }
    }
}
