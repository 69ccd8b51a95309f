// Stands in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core, AAR-only).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/**
 * An observable value. postValue may be called from any thread: the pending value is swapped
 * under a lock and one dispatch to the main thread is posted only when none is pending, so the
 * latest posted value wins.
 */
public class MutableLiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Object dataLock = new Object();
    private volatile Object pendingData = NOT_SET;
    private volatile Object data = NOT_SET;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable postValueRunnable = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object newValue;
            synchronized (dataLock) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    public void postValue(T value) {
        boolean postTask;
        synchronized (dataLock) {
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (postTask) {
            mainHandler.post(postValueRunnable);
        }
    }

    public void setValue(T value) {
        // Only stores the value; LiveData's setValue also requires the main thread and notifies
        // active observers.
        data = value;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value != NOT_SET ? (T) value : null;
    }
}
