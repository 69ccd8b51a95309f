/*
 * Tests threading and lifecycle helpers under Robolectric, where work posted to the main looper
 * runs only when the test idles it. They cover an executor that picks a thread by kind, a
 * single-worker queue that skips duplicate keys, a thread that notifies listeners around its work,
 * a static list of log sinks, per-name usage totals, lifecycle events and handlers, an animator
 * listener that applies a target state, and draw listeners. Latches with five-second limits let
 * each test wait for background threads without hanging forever.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.ValueAnimator;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RuntimeThreadsTest {

    @Test
    public void executorWrapperRunsEachKindOnItsThread() throws Exception {
        // Synchronized because tasks append from other threads while the test reads the list.
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        Thread testThread = Thread.currentThread();

        // Kind 2 runs the task on the calling thread before execute returns.
        new ExecutorWrapper(2).execute(() -> ran.add("direct"));
        assertEquals(Arrays.asList("direct"), ran);

        // Kind 1 posts to the main thread: nothing runs until the main looper is idled.
        new ExecutorWrapper(1).execute(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        assertEquals(1, ran.size());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("direct", "main"), ran);

        CountDownLatch done = new CountDownLatch(1);
        Thread[] worker = new Thread[1];
        // Kind 0 hands the task to another thread; the latch waits up to five seconds, and the
        // array lets the lambda report which thread ran it.
        new ExecutorWrapper(0).execute(() -> {
            worker[0] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(testThread, worker[0]);
    }

    @Test
    public void pendingTaskQueueDropsDuplicatesAndRunsOnWorker() throws Exception {
        CountDownLatch firstStarted = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch allDone = new CountDownLatch(3);
        CountDownLatch lastDone = new CountDownLatch(1);
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        Thread[] threads = new Thread[1];
        // The handler records key@index and the thread for each task; a blocks on release, so
        // later submissions arrive while it is running.
        PendingTaskQueue queue = new PendingTaskQueue((task, index) -> {
            threads[0] = Thread.currentThread();
            ran.add(task.key + "@" + index);
            if (task.key.equals("a")) {
                firstStarted.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            allDone.countDown();
            if (task.key.equals("d")) {
                lastDone.countDown();
            }
        });
        PendingTask first = new PendingTask("a");
        queue.submit(first);
        // Waits until a is running on the worker before submitting more.
        assertTrue(firstStarted.await(5, TimeUnit.SECONDS));

        // While "a" runs, its key is the worker's current one, so another "a" is ignored.
        queue.submit(new PendingTask("a"));
        // A second "b" replaces the queued one; "c" stays behind it in order.
        queue.submit(new PendingTask("b"));
        queue.submit(new PendingTask("c"));
        queue.submit(new PendingTask("b"));
        // Releasing a lets the queue run the rest; allDone counts a and the two surviving tasks.
        release.countDown();
        assertTrue(allDone.await(5, TimeUnit.SECONDS));

        // A task already done is ignored.
        assertTrue(first.done);
        // first is marked done, so resubmitting it adds nothing; d runs next, and its latch marks
        // the end.
        queue.submit(first);
        queue.submit(new PendingTask("d"));
        assertTrue(lastDone.await(5, TimeUnit.SECONDS));
        // Every run got index -1, and the replacing b ran after c.
        assertEquals(Arrays.asList("a@-1", "c@-1", "b@-1", "d@-1"), ran);
        // All the tasks ran on the queue's own worker thread.
        assertSame(queue.worker, threads[0]);
    }

    @Test
    public void listenerThreadNotifiesBeforeAndAfterWork() throws Exception {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        ListenerRegistry registry = new ListenerRegistry();
        // The throwing listener is registered first, to show that the second one still hears each
        // event after a failure.
        registry.add(new ThreadListener() {
            public void beforeWork(Thread thread) { throw new IllegalStateException("broken listener"); }
            public void afterWork(Thread thread) { throw new IllegalStateException("broken listener"); }
        });
        registry.add(new ThreadListener() {
            public void beforeWork(Thread thread) { events.add("before " + thread.getName()); }
            public void afterWork(Thread thread) { events.add("after " + thread.getName()); }
        });
        // Runs twice: once with the registry in the options, once with null.
        for (ListenerRegistry listeners : Arrays.asList(registry, null)) {
            // Each thread is named worker, which the listener puts in its messages; join waits up
            // to five seconds.
            ListenerThread thread = new ListenerThread("worker", new ThreadOptions(listeners), 0) {
                @Override
                public void doWork() {
                    events.add("work");
                }
            };
            thread.start();
            thread.join(5000);
        }
        // The throwing listener is reported and the other one still hears both passes; without a
        // registry the work runs alone.
        assertEquals(Arrays.asList("before worker", "work", "after worker", "work"), events);
    }

    @Test
    public void logBufferHandsMessagesToSinks() {
        List<String> received = new ArrayList<>();
        LogSink sink = (priority, tag, message) -> received.add(priority + " " + tag + ": " + message);
        // logEntries is a shared static list, so the test locks it while changing it and removes
        // the sink in finally, leaving no sink behind for other tests.
        synchronized (LogBuffer.logEntries) {
            LogBuffer.logEntries.add(sink);
        }
        try {
            // Each log call reaches the sink in order, with priority, tag and message unchanged.
            LogBuffer.log(4, "Tag", "hello");
            LogBuffer.log(6, "Other", "bye");
        } finally {
            synchronized (LogBuffer.logEntries) {
                LogBuffer.logEntries.remove(sink);
            }
        }
        assertEquals(Arrays.asList("4 Tag: hello", "6 Other: bye"), received);
    }

    @Test
    public void usageCounterAddsPerResolvedName() {
        // The keys cdn-1 and cdn-2 both resolve to the name cdn.
        NameRegistry registry = new NameRegistry();
        registry.register(1, "cdn-1", "cdn");
        registry.register(2, "cdn-2", "cdn");
        Statistics stats = new Statistics(registry);

        // Usage is summed per resolved name: cdn gets 100 + 50 = 150 bytes and a count of 1 + 2 =
        // 3, while api has no registration and is counted under its own name with 7 bytes and a
        // count of 3.
        new UsageCounter(new Target(1, "cdn-1"), 1, 100L, 0L).invoke(stats);
        new UsageCounter(new Target(2, "cdn-2"), 2, 50L, 0L).invoke(stats);
        new UsageCounter(new Target(1, "api"), 3, 7L, 0L).invoke(stats);
        // A target with no key is not counted.
        new UsageCounter(new Target(1, null), 5, 1000L, 0L).invoke(stats);

        assertEquals(150L, stats.bytesByName.get("cdn"));
        assertEquals(3L, stats.countByName.get("cdn"));
        assertEquals(7L, stats.bytesByName.get("api"));
        assertEquals(3L, stats.countByName.get("api"));
        // The target with no key added nothing, so only two names exist.
        assertEquals(2, stats.bytesByName.size());
    }

    @Test
    public void lifecycleEventTargetStates() {
        // ON_PAUSE leads to STARTED, and ON_ANY has no target state, so it throws
        // IllegalArgumentException.
        assertEquals(LifecycleState.CREATED, LifecycleEvent.ON_CREATE.getTargetState());
        assertEquals(LifecycleState.STARTED, LifecycleEvent.ON_PAUSE.getTargetState());
        assertEquals(LifecycleState.RESUMED, LifecycleEvent.ON_RESUME.getTargetState());
        assertEquals(LifecycleState.DESTROYED, LifecycleEvent.ON_DESTROY.getTargetState());
        try {
            LifecycleEvent.ON_ANY.getTargetState();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void lifecycleHandlerDisposesOnDestroy() {
        int[] disposed = new int[1];
        // Only dispose, onStart and onStop are overridden, so onDestroy comes from
        // LifecycleHandler, and that is what calls dispose.
        LifecycleHandler handler = new LifecycleHandler() {
            @Override
            public void dispose() {
                disposed[0]++;
            }

            @Override
            public void onStart(LifecycleSource owner) {
            }

            @Override
            public void onStop(LifecycleSource owner) {
            }
        };
        // Stopping does not dispose; destroying disposes exactly once.
        handler.onStop(null);
        assertEquals(0, disposed[0]);
        handler.onDestroy(new LifecycleSource() {
        });
        assertEquals(1, disposed[0]);
    }

    @Test
    public void stateAnimatorListenerAppliesStateOnlyWhenNotCanceled() {
        AnimatedStateHolder owner = new AnimatedStateHolder();
        owner.shownState = 1;
        owner.targetState = 2;
        owner.progress = 0.5f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        // Mode 0: a normal end sets shownState to targetState 2 and resets progress to 0.
        animator.addListener(new StateAnimatorListener(owner, 0));
        animator.start();
        // end() finishes the running animation at once and fires onAnimationEnd synchronously.
        animator.end();
        assertEquals(2, owner.shownState);
        assertEquals(0.0f, owner.progress, 0f);

        // A cancel is followed by an end, which then leaves the state; nonzero modes set
        // cancelFraction.
        AnimatedStateHolder canceled = new AnimatedStateHolder();
        canceled.shownState = 1;
        canceled.targetState = 3;
        canceled.progress = 0.5f;
        ValueAnimator other = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        other.addListener(new StateAnimatorListener(canceled, 1));
        other.start();
        other.cancel();
        // After the cancel, shownState stays 1 instead of moving to 3, and progress stays 0.5.
        assertEquals(1, canceled.shownState);
        assertEquals(0.5f, canceled.progress, 0f);
        assertEquals(1.0f, canceled.cancelFraction, 0f);
        assertFalse(other.isRunning());
    }

    @Test
    public void postOnDrawRunsAfterTheLastDrawAndDetachesAfterTheFirst() {
        int[] runs = new int[1];
        // Each draw restarts the wait: after 100 ms and a second draw, 200 more ms still leave
        // runs at 0, and 60 ms later it is 1, so the delay after the last draw lies between 200
        // and 260 ms.
        PostOnDrawListener debounce = new PostOnDrawListener((DeferredDrawTask) () -> runs[0]++);
        debounce.onDraw();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        debounce.onDraw();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(0, runs[0]);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);

        android.view.View view = new android.view.View(org.robolectric.RuntimeEnvironment.getApplication());
        DrawObserverState state = new DrawObserverState();
        state.listeners.add("waiting");
        // This form records the view's draw in state, which starts with one waiting listener.
        PostOnDrawListener first = new PostOnDrawListener(state, view);
        view.getViewTreeObserver().addOnDrawListener(first);
        // onDraw only posts the work: drawn becomes true, the waiting listeners are cleared, and
        // the global first-draw flag is set once the main looper runs.
        first.onDraw();
        assertFalse(state.drawn);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(state.drawn);
        assertTrue(state.listeners.isEmpty());
        assertTrue(FirstDrawState.getInstance().drawDone.get());
    }
}
