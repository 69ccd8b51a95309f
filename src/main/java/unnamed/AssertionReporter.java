/*
 * Bundles several unrelated helpers behind three untyped fields whose meaning depends on the
 * constructor used. The constructors build an assertion reporter for an Application, a cue
 * timeline from cue entries, a main-thread handler paired with an executor, a view-model lookup
 * over a registry and factory, or a holder of two database statement adapters. Each method casts
 * the fields to the types its own constructor stored, so it only works on an instance built by
 * that constructor. For reporting, report reads lazily obtained preferences, then either shows a
 * toast or queues the error, directly on the main thread or by posting a task there.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.SavedStateHandleController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssertionReporter implements AssertionHandler, CueTimeline {
    /**
     * Application, DatabaseHandle, unmodifiable cue list, ExecutorWrapper or ViewModelRegistry,
     * depending on the constructor.
     */
    public final Object context;
    /**
     * LazyValue of preferences, StatementAdapter, interleaved start/end cue times, main-looper
     * Handler or ModelFactory.
     */
    public final Object prefsProvider;
    /**
     * AssertionQueue, StatementAdapter, sorted cue times, HandlerExecutor or InitialExtras.
     */
    public final Object errorQueue;

    public AssertionReporter(Application application) {
        this.context = application;

        LazyInitializer prefsGetter = new LazyInitializer(0, this);
        // The getter runs only on the first getValue(), which report reads as SharedPreferences.
        this.prefsProvider = new LazyValue(prefsGetter);

        ActivityCallbacks lifecycleCallbacks = new ActivityCallbacks(1, this);
        AssertionQueue errorHandler = new AssertionQueue(0);
        // The queue gets its owner and empty collections before it is stored, so report can append
        // to pending and drain straight away.
        errorHandler.owner = this;
        errorHandler.pending = new LinkedList<>();
        errorHandler.weakEntries = new WeakHashMap<>();
        errorHandler.entries = new LinkedHashMap<>();

        this.errorQueue = errorHandler;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static final String formatMessage(AssertionReporter reporter, AssertionError error) {
        return error.getMessage() + "\n" + getFirstNonAssertFrame(error);
    }

    /**
     * Walks the trace from the top and returns the first frame whose class name does not contain
     * "Assert", which skips the assertion helpers themselves; returns null for an empty trace or
     * when every frame matches.
     */
    public static StackTraceElement getFirstNonAssertFrame(AssertionError error) {
        StackTraceElement[] trace = error.getStackTrace();
        int length = trace.length;

        for(int i = 0; i < length; ++i) {
            StackTraceElement element = trace[i];
            if (!StringUtils.contains(element.getClassName(), "Assert", false)) {
                return element;
            }
        }

        return null;
    }

    @Override
    public int size() {
        return ((long[])this.errorQueue).length;
    }

    @Override
    public void report(AssertionError error) {
        SharedPreferences prefs = (SharedPreferences)((LazyValue)this.prefsProvider).getValue();
        // String.valueOf turns a null frame into "null", so errors with no usable frame all share
        // that one preference key.
        String frameKey = String.valueOf(getFirstNonAssertFrame(error));
        // A known frame is printed and toasted; the toast needs the main thread, so other threads
        // post task mode 1. An unknown frame goes to the pending queue, again only on the main
        // thread, with mode 0 posted from elsewhere.
        if (prefs.contains(frameKey)) {
            error.printStackTrace();
            String message;
            if (MainThread.isCurrent()) {
                message = formatMessage(this, error);
                Toast.makeText((Application)this.context, message, Toast.LENGTH_LONG).show();
            } else {
                MainThread.handler.post(new AssertionTask(this, error, 1));
            }
        } else if (MainThread.isCurrent()) {
            AssertionQueue errorHandler = (AssertionQueue)this.errorQueue;
            ((LinkedList)errorHandler.pending).add(error);
            // The error is appended before draining, so drain sees it together with any earlier
            // pending errors.
            errorHandler.drain();
        } else {
            MainThread.handler.post(new AssertionTask(this, error, 0));
        }

    }

    public void post(Runnable runnable) {
        ((ExecutorWrapper)this.context).execute(runnable);
    }

    @Override
    public int findIndex(long time) {
        // Uses the sorted copy of all start and end times, not the interleaved array.
        long[] times = (long[])this.errorQueue;
        int index = TimeUtil.searchCeil(times, time, false);
        // An index at or past the array end is mapped to -1, so callers get either a valid index
        // into the sorted times or -1.
        return index >= ((long[])this.errorQueue).length ? -1 : index;
    }

    public ViewModelBase getViewModel(Class modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they cannot form a key and are
        // rejected.
        if (canonicalName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            return this.createViewModel(modelClass, key);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    public ViewModelBase createViewModel(Class modelClass, String key) {
        ViewModelRegistry store = (ViewModelRegistry)this.context;
        ViewModelBase existing = (ViewModelBase)store.entries.get(key);
        boolean isInstance = modelClass.isInstance(existing);
        ModelFactory factory = (ModelFactory)this.prefsProvider;
        // A stored model is reused only when it is an instance of the requested class; otherwise a
        // new one is created and replaces it under the same key.
        if (isInstance) {
            Object tag = null;
            SavedStateFactory savedStateFactory;
            if (factory instanceof SavedStateFactory) {
                savedStateFactory = (SavedStateFactory)factory;
            } else {
                savedStateFactory = null;
            }

            if (savedStateFactory != null) {
                LifecycleHandle lifecycle = savedStateFactory.lifecycle;
                if (lifecycle != null) {
                    StateRegistry registry = savedStateFactory.registry;
                    HashMap tags = existing.tags;
                    if (tags != null) {
                        // The tag map is read under its own lock.
                        synchronized(tags) {
                            tag = existing.tags.get("androidx.lifecycle.savedstate.vm.tag");
                        }
                    }

                    SavedStateHandleController controller = (SavedStateHandleController)tag;
                    // A saved-state controller found under the tag is attached to the current
                    // lifecycle and registry only once, while it is still detached.
                    if (controller != null && !controller.isAttached()) {
                        controller.attachToLifecycle(registry, lifecycle);
                        SafeCasts.register(registry, lifecycle);
                    }
                }
            }

            return existing;
        } else {
            // Each created model gets a fresh copy of the initial extras, plus its registry key.
            ExtrasMap extras = new ExtrasMap((InitialExtras)this.errorQueue);
            MediaHelper keyKind = MediaHelper.KIND_20;
            extras.values.put(keyKind, key);
            ViewModelBase created;

            try {
                created = factory.createWithExtras(modelClass, extras);
            } catch (AbstractMethodError e) {
                // Factories that do not implement the extras-taking method throw
                // AbstractMethodError, so creation falls back to the plain create.
                created = factory.create(modelClass);
            }

            ViewModelBase previous = (ViewModelBase)store.entries.put(key, created);
            if (previous != null) {
                // A model displaced from the same key is cleared, so only the model currently
                // stored under that key stays live.
                previous.clear();
            }

            return created;
        }
    }

    @Override
    public long getTimeAt(int index) {
        // Callers must pass 0 <= index < size(); the checks enforce both bounds before the read.
        Checks.require(index >= 0);
        Checks.require(index < ((long[])this.errorQueue).length);
        return ((long[])this.errorQueue)[index];
    }

    @Override
    public List getCues(long time) {
        ArrayList cues = new ArrayList();
        ArrayList unpositioned = new ArrayList();

        for(int i = 0; i < ((List)this.context).size(); ++i) {
            int startIndex = i * 2;
            // Cue i is active over the half-open span stored at slots 2i and 2i+1: with start 1000
            // and end 2000 it shows at 1999 but not at 2000.
            if (((long[])this.prefsProvider)[startIndex] <= time && time < ((long[])this.prefsProvider)[startIndex + 1]) {
                CueEntry entry = (CueEntry)((List)this.context).get(i);
                // -Float.MAX_VALUE marks a cue with no line set.
                if (entry.cue.line == -Float.MAX_VALUE) {
                    unpositioned.add(entry);
                } else {
                    cues.add(entry.cue);
                }
            }
        }

        Collections.sort(unpositioned, new IndexedComparator(19));

        // Cues without a line are stacked from the bottom in sorted order
        for(int i = 0; i < unpositioned.size(); ++i) {
            TextCueBuilder builder = ((CueEntry)unpositioned.get(i)).cue.buildUpon();
            // The first sorted cue gets line -1, the second -2, and so on, with lineType 1.
            builder.line = -1 - i;
            builder.lineType = 1;
            cues.add(builder.build());
        }

        return cues;
    }

    public AssertionReporter(DatabaseHandle database) {
        this.context = database;
        // Serves the database variant, with one statement adapter per field, built with modes 1
        // and 2.
        new AtomicBoolean(false);
        this.prefsProvider = new StatementAdapter(database, 1);
        this.errorQueue = new StatementAdapter(database, 2);
    }

    public AssertionReporter(ArrayList entries) {
        // The entries are copied, so later changes to the caller's list do not reach the timeline.
        this.context = Collections.unmodifiableList(new ArrayList(entries));
        this.prefsProvider = new long[entries.size() * 2];

        for(int i = 0; i < entries.size(); ++i) {
            CueEntry entry = (CueEntry)entries.get(i);
            ((long[])this.prefsProvider)[i * 2] = entry.startTime;
            ((long[])this.prefsProvider)[i * 2 + 1] = entry.endTime;
        }

        // The interleaved times are copied and the copy sorted: cues [0,5] and [3,8] give
        // {0,5,3,8} here and {0,3,5,8} in the sorted copy.
        long[] sortedTimes = Arrays.copyOf((long[])this.prefsProvider, ((long[])this.prefsProvider).length);
        this.errorQueue = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    public AssertionReporter(ExecutorService service) {
        this.prefsProvider = new Handler(Looper.getMainLooper());
        // The executor is built around this instance, whose second field is the main-looper
        // handler.
        this.errorQueue = new HandlerExecutor(this);
        this.context = new ExecutorWrapper(service);
    }

    public AssertionReporter(ViewModelRegistry store, ModelFactory factory, InitialExtras extras) {
        this.context = store;
        this.prefsProvider = factory;
        this.errorQueue = extras;
    }

    public AssertionReporter(ViewModelRegistry store, ModelFactory factory) {
        // Without explicit extras, EmptyExtras is used as the base for created models.
        this(store, factory, EmptyExtras.INSTANCE);
    }
}
