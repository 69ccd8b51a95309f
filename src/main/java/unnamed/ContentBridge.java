/*
 * Adapts one wrapped object, target, to many unrelated callback interfaces. Each method casts
 * target to the type it needs, such as a ConcurrentHashMap, LayoutController,
 * SwipeDismissBehavior, RecyclerView, LazyValue, StreamSource, WindowManager or TelemetryData, so
 * an instance only works with the methods matching what its constructor stored; any other call
 * fails with ClassCastException. The static parseValue turns a JSON record into a typed
 * StoredValue, and storeValue writes the reverse form, with type tag and expiry time, into a value
 * store and its database.
 */
package unnamed;

import android.graphics.Rect;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentBridge implements LayoutHelper, ViewProvider, DisplayCallback, Transactor,
        ViewLookup, PlaybackListener {
    /**
     * Set once by a constructor; its runtime type decides which methods can be called.
     */
    public Object target;

    public ContentBridge(Object obj) {
        target = obj;
    }

    /**
     * Reads the "value" field in the Java type picked by StringUtil.ordinalOf(type); a missing or
     * mistyped field throws JSONException, and an ordinal outside 0 to 5 throws NoDataException.
     */
    public static StoredValue parseValue(JSONObject jsonObject, int type, String key)
            throws JSONException {
        StoredValue result;

        switch (StringUtil.ordinalOf(type)){
            case 0: {
                String value = jsonObject.getString("value");
                result = new StringValue(key, value);
                break;
            }
            case 1: {
                long value = jsonObject.getLong("value");
                result = new LongValue(key, value);
                break;
            }
            case 2: {
                boolean value = jsonObject.getBoolean("value");
                result = new BooleanValue(key, value);
                break;
            }
            case 3: {
                double value = jsonObject.getDouble("value");
                result = new DoubleValue(key, value);
                break;
            }
            case 4: {
                String value = jsonObject.getString("value");
                // Color text is converted to an int by ColorParser before storing.
                final int color = ColorParser.parseColor(value);
                result = new StoredColorValue(key, color);
                break;
            }
            case 5: {
                String value = jsonObject.getString("value");
                try {
                    // The URL object only checks the text; the original string is what gets
                    // stored.
                    new URL(value);
                } catch (final MalformedURLException unused) {
                    throw new IllegalArgumentException("Invalid url ".concat(value));
                }
                result = new UrlValue(key, value);
                break;
            }
            default:
                throw new NoDataException();
        }
        return result;
    }

    /**
     * Needs the map built by the int constructor with code 5; position is not used, and
     * ConcurrentHashMap rejects a null key or source with NullPointerException.
     */
    @Override
    public void putEntry(String str, ViewSource source, int position) {
        ((ConcurrentHashMap) target).put(str, source);
    }

    /**
     * Left edge minus inset minus margin: left 100, inset 8 and margin 4 give 88. The view's
     * layout params must be ItemLayoutParams.
     */
    @Override
    public int getDecoratedLeft(View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
        final LayoutController manager = (LayoutController)target;
        manager.getClass();
        return view.getLeft() - ((ItemLayoutParams)view.getLayoutParams()).insets.left - layoutParams.leftMargin;
    }

    @Override
    public boolean dismissView(View view) {
        final SwipeDismissBehavior behavior = (SwipeDismissBehavior)target;
        boolean dismissed = false;
        // Nothing moves unless behavior.canSwipeDismissView accepts the view; the result is then false.
        if (behavior.canSwipeDismissView(view)) {
            final boolean rtl = ViewCompatHelper.getLayoutDirection(view)
                    == View.LAYOUT_DIRECTION_RTL;
            final int direction = behavior.swipeDirection;
            // Dismiss towards the left for direction 0 in RTL or direction 1 in LTR
            if (direction == 0 && rtl || direction == 1 && !rtl) {
                // Shifting by the full width moves the view entirely off its former area.
                ViewHelper.offsetLeftAndRight(view, -view.getWidth());
            }
            else {
                ViewHelper.offsetLeftAndRight(view, view.getWidth());
            }
            view.setAlpha(0.0f);
            dismissed = true;
        }
        return dismissed;
    }

    /**
     * Right edge plus inset plus margin: right 500, inset 8 and margin 4 give 512.
     */
    @Override
    public int getDecoratedRight(View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
        final LayoutController manager = (LayoutController)target;
        manager.getClass();
        return view.getRight() + ((ItemLayoutParams)view.getLayoutParams()).insets.right + layoutParams.rightMargin;
    }

    /**
     * Width minus right padding: 1080 and 16 give 1064.
     */
    @Override
    public int getScrollRange() {
        final LayoutController manager = (LayoutController)target;
        return manager.width - manager.getPaddingRight();
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutController)target).getChildAt(index);
    }

    @Override
    public int getChildCount() {
        // Counts the children of the controller's parent, not of the controller itself.
        return ((LayoutController)target).parent.getChildCount();
    }

    /**
     * Detach notification and animation clearing happen only when a child exists at the index;
     * removal is requested either way.
     */
    public void removeChildAt(int index) {
        final RecyclerView recycler = (RecyclerView) target;
        final View childAt = recycler.getChildAt(index);
        if (childAt != null) {
            recycler.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        ((ViewGroup)recycler).removeViewAt(index);
    }

    /**
     * Stores the value under "stored_value_" plus its name as JSON holding the expiry, a type tag
     * matching parseValue's types, and the value. Url and color values are stored as their
     * toString form, the other four as is, and any other type throws NoDataException. Returns true
     * only when the database reports no errors; each error is first passed to callback.onError.
     * Every throwable is rethrown unchecked.
     */
    public boolean storeValue(StoredValue value, long ttlSeconds, ResultCallback callback) {
        try {
            final String string = "stored_value_" + value.getName();
            final boolean isString = value instanceof StringValue;
            Object storedValue;
            if (isString || value instanceof LongValue || value instanceof BooleanValue || value instanceof DoubleValue) {
                storedValue = value.getValue();
            }
            else if (!(value instanceof UrlValue) && !(value instanceof StoredColorValue)) {
                throw new NoDataException();
            }
            else {
                storedValue = value.getValue().toString();
            }
            final JSONObject jsonObject = new JSONObject();
            // Expiry is in milliseconds: a ttl of 60 at time T gives T plus 60000.
            jsonObject.put("expiration_time", ttlSeconds * 1000L + System.currentTimeMillis());
            String typeName;
            if (isString) {
                typeName = "string";
            }
            else if (value instanceof LongValue) {
                typeName = "integer";
            }
            else if (value instanceof BooleanValue) {
                typeName = "boolean";
            }
            else if (value instanceof DoubleValue) {
                typeName = "number";
            }
            else if (value instanceof StoredColorValue) {
                typeName = "color";
            }
            else {
                if (!(value instanceof UrlValue)) {
                    throw new NoDataException();
                }
                typeName = "url";
            }
            jsonObject.put("type", typeName);
            jsonObject.put("value", storedValue);
            final List singletonList = Collections.singletonList(new ValueRecord(string, jsonObject));
            // Needs the LazyValue built by the ExtendedCallback constructor, whose value is the
            // ValueStore.
            final ValueStore store = (ValueStore)((LazyValue)target).getValue();
            if (RuntimeChecks.enabled) {
                RuntimeChecks.check();
            }
            for (ValueRecord entry : (List<ValueRecord>) singletonList) {
                // The in-memory entries are updated before the database write, so they hold the
                // record even when the write reports errors.
                store.entries.put(entry.getKey(), entry);
            }
            // The store's storage holds another ContentBridge whose target is the StoreDatabase.
            final ContentBridge bridge = (ContentBridge) store.storage.bridge;
            final BatchAction action = new BatchAction(bridge, 20, singletonList);
            final ArrayList operations = new ArrayList<>();
            action.invoke(operations);
            final StoreOperation[] array = (StoreOperation[]) operations.toArray(new StoreOperation[0]);
            final StoreOperation[] copy = Arrays.copyOf(array, array.length);
            final List errors = (List) ((StoreDatabase) bridge.target).execute(1, copy).errors;
            final ArrayList results = new ArrayList<>();
            results.addAll(ValueStore.toStoreErrors((ArrayList) errors));
            final Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                callback.onError((StoreError) iterator.next());
            }
            return results.isEmpty();
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Marks the stream source as not seekable, then refreshes it so the change takes effect.
     */
    public void resetState() {
        final StreamSource source = (StreamSource) target;
        source.seekable = false;
        source.refresh();
    }

    /**
     * Looks the name up in the code-5 map; an absent name throws NoSuchElementException rather
     * than returning null.
     */
    @Override
    public View getView(String str) {
        final Object value = ((ConcurrentHashMap)target).get(str);
        if (value != null) {
            return ((ViewSource)value).createView();
        }
        throw new NoSuchElementException();
    }

    @Override
    public void release() {
    }

    /**
     * The duration comes from end minus start through TimeUtil.convertDuration. An end equal to
     * Long.MIN_VALUE plus one flags the source as live and not seekable; any other end gives
     * seekable and not live.
     */
    public void applyTiming(MediaTimeRange range) {
        final long start = range.startMs;
        final long end = range.endMs;
        final long duration = TimeUtil.convertDuration(end - start);
        final StreamSource source = (StreamSource)target;
        source.duration = duration;
        source.seekable = (end != -9223372036854775807L);
        source.live = (end == -9223372036854775807L);
        source.placeholder = false;
        source.refresh();
    }

    @Override
    public void fillDisplayInfo(ClickListener listener) {
        // Hands the window manager's default display to the listener.
        listener.setDisplay(((WindowManager)target).getDefaultDisplay());
    }

    /**
     * Codes 21, 16 and 5 pick a Rect, SparseArray or ConcurrentHashMap; any other code gives an
     * ExpiringCache built with 500.
     */
    public ContentBridge(int arg1) {
        switch (arg1){
            default: {
                target = new ExpiringCache(500L);
                break;
            }
            case 21: {
                target = new Rect();
                break;
            }
            case 16: {
                target = new SparseArray();
                break;
            }
            case 5: {
                target = new ConcurrentHashMap();
                break;
            }
        }
    }

    /**
     * The callback is wrapped in a supplier so the LazyValue can produce the store on demand.
     */
    public ContentBridge(ExtendedCallback extendedCallback) {
        final ResultValueSupplier supplier = new ResultValueSupplier(extendedCallback);
        target = new LazyValue(supplier);
    }

    /**
     * Leaves target null; sendTelemetry then writes the absent-data marker.
     */
    public ContentBridge() {
    }

    /**
     * Writes the interface token, then 1 followed by the TelemetryData, or 0 when target is null.
     * After the call the task is completed with a null result; if anything throws first, the task
     * is not completed and the throwable is rethrown unchecked.
     */
    @Override
    public void sendTelemetry(Object telemetryClient, Object source) {
        try {
            final com.google.android.gms.common.internal.BaseGmsClient client =
                    (TelemetryClient) telemetryClient;
            final TaskSource taskSource = (TaskSource) source;
            final BaseBinderProxy proxy = (TelemetryServiceProxy) client.getService();
            final Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            int flag = ParcelConstants.flag;
            final Parcelable telemetryData = (TelemetryData) target;
            if (telemetryData == null) {
                obtain.writeInt(0);
            }
            else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // A one-way call: no reply parcel is passed and the call does not wait.
                proxy.remote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
            }
            finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }
            taskSource.task.setResult(null);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
