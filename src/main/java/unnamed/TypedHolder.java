/*
 * Keeps a kind tag and two untyped slots, first and second, and reads them differently for each
 * job. The jobs include polynomial arithmetic over two kinds of field, a grouped pool of values in
 * a circular linked list, a registry of type pairs, a cache of digest strings, and child-bounds
 * checks for views. Others forward media and DRM events to a composite source's handler, keep
 * bitmaps in a strong LRU cache with a weak fallback, send a beacon queue, answer cue timeline
 * queries, merge window insets and set up closed-caption tracks. Each constructor fixes kind and
 * fills the slots. Methods cast the slots to the types that constructor stored.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import coil.memory.MemoryCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A method called on an instance built for another job fails with ClassCastException, because each
 * method casts first and second to the types its own constructor stored.
 */
public final class TypedHolder implements MediaEventListener, HandlerCallback, CueTimeline, MemoryCacheStore, ErrorListener, InsetsListener, DrmEventListener {
    /**
     * Fixed by every constructor. toString, getCoefficient, getDegree, isZero and evaluate switch
     * on it.
     */
    public final int kind;

    /**
     * Not final, because getCacheDirectory fills it lazily on first use.
     */
    public Object first;

    /**
     * Holds the main payload for most kinds, such as coefficients, the bucket map, the cache, the
     * event list or the composite source.
     */
    public Object second;

    /**
     * Leaves first null, so getCacheDirectory can create its directory on the first call.
     */
    public TypedHolder(int i, Object obj) {
        this.kind = i;
        this.first = null;
        this.second = obj;
    }

    // Encodes each string as a quoted JSON string and keeps the bytes after the opening quote.
    public static TypedHolder quoteAll(String... strings) {
        // One ByteQueue serves all the strings. Reading the bytes back out after each string
        // leaves it ready for the next one. For "x" followed by U+2028 and "y", the bytes written
        // are a quote, x, the six-character escape, y and a quote. Dropping the opening quote
        // leaves the escaped text followed by the closing quote.
        try {
            ImmutableBytes[] encoded = new ImmutableBytes[strings.length];
            ByteQueue buffer = new ByteQueue();
            for (int i2 = 0; i2 < strings.length; i2++) {
                String str = strings[i2];
                // A non-null entry in this table gives the escape for that ASCII character. A null
                // entry means the character is copied unchanged.
                String[] replacements = JsonStringWriter.replacementChars;
                buffer.writeByte(34);
                int length = str.length();
                int last = 0;
                for (int i4 = 0; i4 < length; i4++) {
                    char charAt = str.charAt(i4);
                    String replacement;
                    // Characters below 128 index the table directly, so the lookup stays within
                    // its range.
                    if (charAt < 128) {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        // Non-ASCII characters are kept as they are, except the two line and
                        // paragraph separators, which get explicit escapes.
                        if (charAt != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // The run of unchanged characters before the one being replaced is flushed
                    // first, so the output keeps the input's order.
                    if (last < i4) {
                        buffer.writeUtf8Range(str, last, i4);
                    }
                    buffer.writeUtf8(replacement);
                    // The next run starts after the replaced character, so that character is never
                    // copied twice.
                    last = i4 + 1;
                }
                // Writes whatever unchanged characters follow the last replacement.
                if (last < length) {
                    buffer.writeUtf8Range(str, last, length);
                }
                buffer.writeByte(34);
                // skip the opening quote
                buffer.readByte();
                encoded[i2] = buffer.readBytes(buffer.size);
            }
            // Returns a kind-6 holder. It keeps a clone of the input array, so later changes to
            // the caller's array don't reach it, next to the options built from the encoded byte
            // strings.
            return new TypedHolder(strings.clone(), 6, CommonUtils.buildOptions(encoded));
        } catch (IOException e2) {
            throw new AssertionError(e2);
        }
    }

    /**
     * Walks child indexes from fromIndex toward toIndex, excluding toIndex. The first child
     * matching preferredFlags is returned at once. Otherwise the last child seen that matches
     * acceptableFlags is returned, or null. A flag value of 0 turns that test off. When fromIndex
     * equals toIndex, no child is checked.
     */
    public View findChildView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.first;
        int startBound = callback.getParentStart();
        int endBound = callback.getParentEnd();
        int step = 1;
        // Picks the direction. From 5 to -1 visits 5 down to 0, and from 0 to 3 visits 0, 1 and 2.
        if (toIndex <= fromIndex) {
            step = -1;
        }
        View acceptableMatch = null;
        while (fromIndex != toIndex) {
            View view = callback.getChildAt(fromIndex);
            int start = callback.getChildStart(view);
            int end = callback.getChildEnd(view);
            // The single BoundsCheckState in second is overwritten for each child, so after the
            // call it still holds the last child's bounds and flags.
            BoundsCheckState state = (BoundsCheckState) this.second;
            state.parentStart = startBound;
            state.parentEnd = endBound;
            state.childStart = start;
            state.childEnd = end;
            if (preferredFlags != 0) {
                state.flags = preferredFlags;
                if (state.matches()) {
                    return view;
                }
            }
            // Tested even when a preferred test has just failed, so that an acceptable fallback
            // can be recorded.
            if (acceptableFlags != 0) {
                state.flags = acceptableFlags;
                if (state.matches()) {
                    // Later matches overwrite earlier ones, so the fallback is the acceptable
                    // child found last in walk order.
                    acceptableMatch = view;
                }
            }
            fromIndex += step;
        }
        return acceptableMatch;
    }

    /**
     * Casts and unboxes the ValueFunction result, so the function must return a Boolean.
     */
    @Override
    public boolean test(Object obj) {
        return (Boolean) ((ValueFunction) this.second).invoke(obj);
    }

    /**
     * Creates the cache subdirectory under the Context in second on the first call and stores the
     * File in first. Later calls return that same object.
     */
    public File getCacheDirectory() {
        if (((File) this.first) == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    /**
     * second maps each key to its group entry, and first is the sentinel head of a circular doubly
     * linked list of groups. Looking up a key moves its group to the front, just after the head.
     * The method then pops the group's newest value, or returns null when the group has none.
     */
    public Object popValue(PoolKey key) {
        LinkedEntry entry;
        HashMap groups = (HashMap) this.second;
        entry = (LinkedEntry) groups.get(key);
        // A missing key gets a new, empty group, so the lookup still marks that key as recently
        // used.
        if (entry == null) {
            entry = new LinkedEntry(key);
            groups.put(key, entry);
        } else {
            // The map already holds an equal key, so the caller's key object is handed back
            // through recycle.
            key.recycle();
        }
        // move the entry to the head of the list
        LinkedEntry prev = entry.prev;
        // The entry is unlinked before it is spliced in after the head. entry.next is then taken
        // from the head's current successor, so the list stays circular.
        prev.next = entry.next;
        entry.next.prev = prev;
        entry.prev = (LinkedEntry) this.first;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        // A group whose value list was never created counts as empty.
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            // Values come off the end of the list, so within a group the value added last is
            // returned first.
            return entry.values.remove(size - 1);
        }
        return null;
    }

    /**
     * resolveKey maps the child's window index and period key into the composite's numbering. A
     * null result means the period is not active in this child, and the event is dropped.
     * Otherwise a task is posted to the composite's event handler, and the trailing number tells
     * the task which callback to run.
     */
    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new LoadEventTask(this, resolveKey, loadInfo, mediaData, 0));
        }
    }

    /**
     * Coefficients are stored highest degree first, so degree d sits at index length-1-d. For [3,
     * 0, 5], which is 3x^2 + 5, degree 0 gives 5 and degree 2 gives 3. Every kind reads it the
     * same way.
     */
    public int getCoefficient(int degree) {
        switch (this.kind) {
            case 2:
                return ((int[]) this.second)[(((int[]) this.second).length - 1) - degree];
            default:
                return ((int[]) this.second)[(((int[]) this.second).length - 1) - degree];
        }
    }

    /**
     * Size of the sorted event time list in second.
     */
    @Override
    public int getEventCount() {
        return ((List) this.second).size();
    }

    /**
     * Forwards the failing IOException and the boolean flag unchanged, after the same key mapping
     * as the other forwarded events.
     */
    @Override
    public void onLoadError(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData, IOException iOException, boolean bl) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new LoadErrorTask(this, resolveKey, loadInfo, mediaData, iOException, bl, 1));
        }
    }

    /**
     * Synchronized on this holder, so lookups don't overlap other synchronized calls on it.
     */
    public synchronized ArrayList getComponents(Class cls) {
        return ((ComponentRegistry) this.first).getRegisteredClasses(cls);
    }

    /**
     * The constructors strip leading zeros, so the array length minus one is the degree. The zero
     * polynomial [0] has degree 0.
     */
    public int getDegree() {
        switch (this.kind) {
            case 2:
                return ((int[]) this.second).length - 1;
            default:
                return ((int[]) this.second).length - 1;
        }
    }

    /**
     * A null periodKey is allowed and yields a pair with only the shifted index. A non-null key
     * must match an active id's sequence, or the whole result is null. With indexOffset 3, window
     * 1 becomes 4. The matching key gets a uid that pairs the child uid with the period's own uid.
     */
    public Pair resolveKey(int windowIndex, MediaPeriodKey periodKey) {
        ChildSourceInfo info = (ChildSourceInfo) this.first;
        MediaPeriodKey resolved = null;
        if (periodKey != null) {
            // The search stops at the first active id with the same sequence number.
            for (int i3 = 0; i3 < info.activeIds.size(); i3++) {
                if (((MediaPeriodKey) info.activeIds.get(i3)).sequence == periodKey.sequence) {
                    int instanceCount = ConcatenatingSource.instanceCount;
                    resolved = periodKey.withUid(Pair.create(info.uid, periodKey.uid));
                    break;
                }
            }
            // No active period matched, so the caller drops the event.
            if (resolved == null) {
                return null;
            }
        }
        return Pair.create(windowIndex + info.indexOffset, resolved);
    }

    /**
     * Posts a DrmEventTask with selector 3, the same selector number the acquired-session task
     * uses but a different task type.
     */
    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodKey periodKey) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new DrmEventTask(this, resolveKey, 3));
        }
    }

    /**
     * first keeps bucket names in the order they were first seen, and second maps each name to its
     * live list. Callers add entries to the returned list directly.
     */
    public synchronized List getOrAddList(String str) {
        List arrayList;
        // The contains check stops a repeated name from being added twice, which would make
        // findMatchingTypes scan that bucket twice.
        if (!((ArrayList) this.first).contains(str)) {
            ((ArrayList) this.first).add(str);
        }
        arrayList = (List) ((HashMap) this.second).get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            ((HashMap) this.second).put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Scans buckets in the order they were registered. An entry matches when its source class is
     * cls or a supertype of it, and its target class is cls2 or a subtype of it. With cls Integer
     * and cls2 Object, an entry from Number to String matches. Each target class appears once, in
     * order of first match.
     */
    public synchronized ArrayList findMatchingTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.first).iterator();
        while (it.hasNext()) {
            List<TypeEntry> list = (List) ((HashMap) this.second).get((String) it.next());
            if (list != null) {
                for (TypeEntry entry : list) {
                    // The contains check keeps the result free of duplicates when several entries
                    // share a target class.
                    if (entry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.targetClass) && !arrayList.contains(entry.targetClass)) {
                        arrayList.add(entry.targetClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Reads and writes the LruStore only while holding its own monitor. The digest is computed
     * outside that lock, so hashing doesn't block other callers. Two threads may compute the same
     * key at once, and both get the same string.
     */
    public String getOrComputeKey(DigestKey digestKey) {
        String computeKey;
        synchronized ((LruStore) this.first) {
            computeKey = (String) ((LruStore) this.first).get(digestKey);
        }
        if (computeKey == null) {
            computeKey = computeKey(digestKey);
        }

        // Runs after a hit as well, storing the same string again under the key.
        synchronized ((LruStore) this.first) {
            ((LruStore) this.first).put(digestKey, computeKey);
        }

        return computeKey;
    }

    /**
     * Checks a single child against one fixed flag set, using the same shared state object as
     * findChildView.
     */
    public boolean isViewVisible(View view) {
        BoundsCallback callback = (BoundsCallback) this.first;
        int startBound = callback.getParentStart();
        int endBound = callback.getParentEnd();
        int start = callback.getChildStart(view);
        int end = callback.getChildEnd(view);
        BoundsCheckState state = (BoundsCheckState) this.second;
        state.parentStart = startBound;
        state.parentEnd = endBound;
        state.childStart = start;
        state.childEnd = end;
        state.flags = 24579;
        return state.matches();
    }

    /**
     * Tests only the leading coefficient. The normalizing constructors leave a leading 0 only in
     * the one-element zero polynomial.
     */
    public boolean isZero() {
        switch (this.kind) {
            case 2:
                return ((int[]) this.second)[0] == 0;
            default:
                return ((int[]) this.second)[0] == 0;
        }
    }

    /**
     * Multiplies each coefficient by a scalar in the GaloisField. Zero returns the field's shared
     * zero polynomial. One returns this same object, not a copy.
     */
    public TypedHolder scaleGf(int i) {
        GaloisField field = (GaloisField) this.first;
        if (i == 0) {
            return field.zero;
        }
        if (i == 1) {
            return this;
        }
        // The result goes through the normalizing constructor, so any leading zeros produced are
        // stripped.
        int length = ((int[]) this.second).length;
        int[] iArr = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] = field.multiply(((int[]) this.second)[i2], i);
        }
        return new TypedHolder(field, iArr);
    }

    /**
     * Both polynomials must use an equal ModulusField, or IllegalArgumentException is thrown. If
     * either factor is zero, the field's zero polynomial is returned.
     */
    public TypedHolder multiply(TypedHolder other) {
        ModulusField otherField = (ModulusField) other.first;
        ModulusField field = (ModulusField) this.first;
        if (field.equals(otherField)) {
            if (isZero()) {
                return field.zero;
            }
            if (other.isZero()) {
                return field.zero;
            }
            int length = ((int[]) this.second).length;
            int[] otherCoefficients = (int[]) other.second;
            // A product of degrees m and n has degree m+n, so it needs m+n+1 slots, which is the
            // sum of the two lengths minus one.
            int[] iArr = new int[((length + otherCoefficients.length) - 1)];
            for (int i = 0; i < length; i++) {
                int coefficient = ((int[]) this.second)[i];
                for (int i2 = 0; i2 < otherCoefficients.length; i2++) {
                    // Since both arrays are highest degree first, entries i and j add into slot
                    // i+j. For (x+2)(x+3), the slots are 1, add(2,3) and multiply(2,3).
                    iArr[i + i2] = field.add(iArr[i + i2],
                            field.multiply(coefficient, otherCoefficients[i2]));
                }
            }
            return new TypedHolder(field, iArr);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * Same scheme as scaleGf, but with ModulusField multiplication. A factor of 0 gives the field
     * zero, and 1 returns this.
     */
    public TypedHolder scaleMod(int i) {
        ModulusField field = (ModulusField) this.first;
        if (i == 0) {
            return field.zero;
        }
        if (i == 1) {
            return this;
        }
        int length = ((int[]) this.second).length;
        int[] iArr = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr[i2] = field.multiply(((int[]) this.second)[i2], i);
        }
        return new TypedHolder(field, iArr);
    }

    /**
     * Reads the lazily built queue and stops as soon as the manager's worker reference is cleared.
     * Entries older than urlTtlMillis are dropped with a warning. Others are tried once, and they
     * are removed only if the send works, so failed ones stay for a later pass.
     */
    public void sendBeacons() {
        QueueIterator queueIterator;
        // The time is captured once, so every entry in this pass is judged against the same
        // instant.
        long currentTimeMillis = System.currentTimeMillis();
        // getValue builds the queue on the first call, through the supplier given in the
        // constructor.
        Iterator iterator = ((UrlQueue) ((LazyValue) this.first).getValue()).iterator();
        while (true) {
            queueIterator = (QueueIterator) iterator;
            if (!queueIterator.delegate.hasNext()) {
                return;
            }

            BeaconEntry entry = (BeaconEntry) queueIterator.next();
            // Checked before each entry, so a cleared worker ends the pass in the middle of the
            // queue.
            if (((SendBeaconManager) this.second).workerRef.get() == null) {
                return;
            }
            Uri url = entry.url;

            // With addedTime 1000 and a TTL of 500, an entry is dropped once currentTimeMillis
            // passes 1500.
            if (SendBeaconManager.urlTtlMillis + entry.addedTime < currentTimeMillis) {
                String message = TextUtil.prefixed(url, "Drop outdated url: ");
                if (CommonUtils.isLoggable(2)) {
                    Log.w("SendBeaconWorker", message);
                }
                queueIterator.remove();
            } else {
                CommonUtils.logDebug("SendBeaconWorker", "Trying to send " + url);
                boolean sent = trySendUrl(entry);
                CommonUtils.logDebug("SendBeaconWorker", "Trying to send, result " + sent);
                // Unsent entries stay in the queue.
                if (sent) {
                    queueIterator.remove();
                }
            }
        }
    }

    /**
     * A key that is not yet present gets a new group, linked in just before the sentinel head,
     * which is the end of the list removeFirstValue scans first. Existing groups keep their place.
     * The value is appended to the group's list.
     */
    public void putValue(PoolKey key, Object obj) {
        HashMap groups = (HashMap) this.second;
        LinkedEntry entry = (LinkedEntry) groups.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.next = entry;
            entry.prev = entry;
            // The new entry is spliced in between the head's old predecessor and the head. The
            // last two assignments then point both neighbours at it.
            entry.prev = ((LinkedEntry) this.first).prev;
            entry.next = (LinkedEntry) this.first;
            ((LinkedEntry) this.first).prev = entry;
            entry.prev.next = entry;
            groups.put(key, entry);
        } else {
            // The map already holds an equal key, so the caller's key is handed back through
            // recycle.
            key.recycle();
        }
        // The value list is created lazily, so groups made only by popValue carry no list until a
        // value is put.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    /**
     * Walks backward from the tail, which holds the groups used least recently, and pops the
     * newest value of the first group that has one. Each empty group passed on the way is
     * unlinked, removed from the map and has its key recycled. Returns null when no group holds a
     * value.
     */
    public Object removeFirstValue() {
        LinkedEntry head = (LinkedEntry) this.first;
        LinkedEntry entry = ((LinkedEntry) this.first).prev;
        // The walk ends when it gets back to the sentinel head, after every group has been
        // checked.
        while (!entry.equals(head)) {
            Object obj = null;
            if (entry.values != null && entry.values.size() > 0) {
                obj = entry.values.remove(entry.values.size() - 1);
            }
            if (obj != null) {
                return obj;
            }
            // Unlinking changes only the neighbours' pointers. The entry keeps its own prev, so
            // the walk can still step backward from it.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((HashMap) this.second).remove(entry.key);
            ((PoolKey) entry.key).recycle();
            entry = entry.prev;
        }
        return null;
    }

    /**
     * Returns true when the transport's send call returns normally and false when it throws
     * IOException. Other exceptions reach the caller. Both results are logged to the worker log,
     * and to LogBuffer when level 3 is loggable.
     */
    public boolean trySendUrl(BeaconEntry entry) {
        boolean z;

        Map headers = entry.headers;
        JSONObject payload = entry.payload;
        Uri url = entry.url;
        BeaconRequest request = new BeaconRequest(url, headers, payload);
        String urlString = url.toString();
        SendBeaconManager manager = (SendBeaconManager) second;
        BeaconHttpSender sender = manager.sender;
        ArrayList sinks = LogBuffer.logEntries;
        if (CommonUtils.isLoggable(3)) {
            LogBuffer.log(Log.INFO, "SendBeaconPerWorkerLogger",
                    "onTrySendUrl: ".concat(urlString));
        }

        // The caller uses this result to decide whether to remove the entry from the queue.
        try {
            sender.transport.send(request);
            if (CommonUtils.isLoggable(3)) {
                LogBuffer.log(Log.INFO, "SendBeaconPerWorkerLogger", "onSuccessSendUrl: ".concat(urlString));
            }
            CommonUtils.logDebug("SendBeaconWorker", "Sent url ok " + url);
            z = true;
        } catch (IOException e) {
            ArrayList failureSinks = LogBuffer.logEntries;
            if (CommonUtils.isLoggable(3)) {
                LogBuffer.log(Log.INFO, "SendBeaconPerWorkerLogger", "onFailedSendUrl: ".concat(urlString));
            }
            CommonUtils.logWarning("SendBeaconWorker", "Failed to send url " + url, e);
            z = false;
        }

        return z;
    }

    /**
     * Negates each coefficient of other as (929 - c) % 929, then adds. A coefficient of 0 stays 0,
     * because the modulo maps 929 back to 0, and 5 becomes 924. A zero other returns this
     * unchanged.
     */
    public TypedHolder subtract(TypedHolder other) {
        ModulusField otherField = (ModulusField) other.first;
        if (!((ModulusField) this.first).equals(otherField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (other.isZero()) {
            return this;
        } else {
            int[] otherCoefficients = (int[]) other.second;
            int length = otherCoefficients.length;
            int[] negated = new int[length];
            for (int i = 0; i < length; i++) {
                negated[i] = (929 - otherCoefficients[i]) % 929;
            }
            return addMod(new TypedHolder((ModulusField) other.first, negated));
        }
    }

    /**
     * Requires the same field. If either side is zero, the other operand itself is returned. The
     * arrays are aligned at the constant term: the longer array's extra high-degree entries are
     * copied, and the rest are added pairwise.
     */
    public TypedHolder addMod(TypedHolder other) {
        ModulusField otherField = (ModulusField) other.first;
        ModulusField field = (ModulusField) this.first;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] ir = (int[]) this.second;
            int[] ir2 = (int[]) other.second;
            // Puts the longer array in ir. Equal lengths also swap, which changes nothing in the
            // sum.
            if (ir.length <= ir2.length) {
                int[] quick = ir;
                ir = ir2;
                ir2 = quick;
            }
            int[] sumDiff = new int[ir.length];
            int lengthDiff = ir.length - ir2.length;
            // For [1,2,3] plus [4,5], lengthDiff is 1, so the result is [1, add(4,2), add(5,3)].
            System.arraycopy(ir, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < ir.length; i++) {
                sumDiff[i] = field.add(ir2[i - lengthDiff], ir[i]);
            }
            return new TypedHolder((ModulusField) this.first, sumDiff);
        }
    }

    /**
     * Same alignment as addMod, but GaloisField addition is XOR. For [1,2,3] plus [4,5], the
     * result is [1, 6, 6], since 4^2 and 5^3 are both 6.
     */
    public TypedHolder addGf(TypedHolder other) {
        GaloisField otherField = (GaloisField) other.first;
        GaloisField field = (GaloisField) this.first;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] ir = (int[]) this.second;
            int[] ir2 = (int[]) other.second;
            if (ir.length <= ir2.length) {
                int[] quick = ir;
                ir = ir2;
                ir2 = quick;
            }
            int[] sumDiff = new int[ir.length];
            int lengthDiff = ir.length - ir2.length;
            System.arraycopy(ir, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < ir.length; i++) {
                sumDiff[i] = ir2[i - lengthDiff] ^ ir[i];
            }
            return new TypedHolder((GaloisField) this.first, sumDiff);
        }
    }

    /**
     * At TRIM_MEMORY_BACKGROUND and above, the strong cache is trimmed to -1, a target below any
     * size it can have. From RUNNING_LOW up to, but not including, UI_HIDDEN, it is cut to half
     * its current size, so 1000 becomes 500. Other levels leave it as is. The weak cache is not
     * touched here.
     */
    @Override
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            ((MemoryLruCache) this.second).trimToSize(-1);
        } else if (ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW <= level
                && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // The size is read under the cache's own lock so the halving starts from a consistent
            // value.
            LruCacheBase cache = (MemoryLruCache) this.second;
            int trimTo = 0;
            synchronized (cache.lock) {
                trimTo = cache.size;
            }
            ((MemoryLruCache) this.second).trimToSize(trimTo / 2);
        }
    }

    /**
     * Returns null when the key is missing. Otherwise the bitmap and its extras are wrapped in a
     * new CachedValue.
     */
    @Override
    public CachedValue get(MemoryCache.Key key) {
        CacheEntry entry = (CacheEntry) ((MemoryLruCache) second).get(key);
        return entry != null ? new CachedValue(entry.bitmap, entry.extras) : null;
    }

    /**
     * Returns the index of the first event time strictly greater than timeUs, or -1 when there is
     * none. The list must be sorted ascending. For [0,10,10,20], a time of 10 gives 3, a time of 5
     * gives 1 and a time of 20 gives -1.
     */
    @Override
    public int getNextEventIndex(long timeUs) {
        Long valueOf = Long.valueOf(timeUs);
        int apiLevel = TimeUtil.apiLevel;
        List times = (List) this.second;
        int binarySearch = Collections.binarySearch(times, valueOf);
        if (binarySearch < 0) {
            // A miss gives the insertion point, which is already the first greater entry.
            binarySearch = ~binarySearch;
        } else {
            int size = times.size();
            // A hit may land on any of several equal times, so the index moves past all of them.
            while (++binarySearch < size && ((Comparable) times.get(binarySearch)).compareTo(valueOf) == 0) {
            }
        }
        return binarySearch >= times.size() ? -1 : binarySearch;
    }

    /**
     * A bitmap no larger than the strong cache's maxSize goes into the LRU cache. With maxSize
     * 100, a bitmap of size 150 instead goes to the weak cache, and any strong entry for the key
     * is removed so that no stale bitmap is returned first.
     */
    @Override
    public void set(MemoryCache.Key key, Bitmap value, Map extras) {
        int size = BitmapSizes.sizeOf(value);
        LruCacheBase cache = (MemoryLruCache) this.second;
        int maxSize;
        synchronized (cache.lock) {
            maxSize = cache.maxSize;
        }
        if (size <= maxSize) {
            ((MemoryLruCache) this.second).put(key, new CacheEntry(value, extras, size));
        } else {
            ((MemoryLruCache) this.second).remove(key);
            ((WeakMemoryCache) this.first).put(key, value, extras, size);
        }
    }

    /**
     * Posts a DrmErrorTask with selector 6, carrying the exception.
     */
    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaPeriodKey periodKey, Exception exc) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new DrmErrorTask(this, resolveKey, exc, 6));
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodKey periodKey, MediaData mediaData) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new MediaDataTask(this, resolveKey, mediaData, 0));
        }
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, MediaPeriodKey periodKey) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new DrmEventTask(this, resolveKey, 0));
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey periodKey, MediaData mediaData) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new MediaDataTask(this, resolveKey, mediaData, 1));
        }
    }

    /**
     * Passes the exception to the listener in first, together with the string stored in second.
     */
    @Override
    public void reportError(Exception exc) {
        ((ErrorListener) this.first).onError(exc, (String) this.second);
    }

    /**
     * The incoming string is ignored. reportError sends this holder's own string instead.
     */
    @Override
    public void onError(Exception exc, String str) {
        reportError(exc);
    }

    /**
     * Rejects negative indexes and indexes at or past the list size through Checks before reading
     * the list.
     */
    @Override
    public long getEventTime(int i) {
        Checks.checkArgument(i >= 0);
        List times = (List) this.second;
        Checks.checkArgument(i < times.size());
        return (Long) times.get(i);
    }

    /**
     * Also passes the DRM session state through to the posted task.
     */
    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodKey periodKey, int state) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new DrmAcquiredTask(this, resolveKey, state, 3));
        }
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, MediaPeriodKey periodKey) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new DrmEventTask(this, resolveKey, 1));
        }
    }

    /**
     * For kind 14 this is the Integer 1 stored by the constructor. For other kinds it is whatever
     * first holds.
     */
    @Override
    public Object getValue() {
        return this.first;
    }

    /**
     * first and second must be parallel lists: the index found in the time list picks the cue list
     * at the same position. A result of -1 gives an empty list.
     */
    @Override
    public List getCues(long j) {
        int index = TimeUtil.binarySearchFloor((List) this.second, Long.valueOf(j), false);
        if (index == -1) {
            return Collections.emptyList();
        }
        return (List) ((List) this.first).get(index);
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new LoadEventTask(this, resolveKey, loadInfo, mediaData, 1));
        }
    }

    /**
     * Applies the insets to the layout itself first, and returns early if they were consumed.
     * Otherwise the same insets go to each child in turn, and for each side the smallest inset any
     * child returns is kept. With a left inset of 48 and children returning 0 and 48, the left
     * side becomes 0. The Rect in first is reused on every call.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        insets = ViewInsets.onApplyWindowInsets(view, insets);
        if (insets.impl.isConsumed()) {
            return insets;
        }
        int paddingLeft = insets.getLeft();
        Rect rect = (Rect) this.first;
        rect.left = paddingLeft;
        rect.top = insets.getTop();
        rect.right = insets.getRight();
        rect.bottom = insets.getBottom();
        PagerLayout layout = (PagerLayout) this.second;
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsWrapper childInsets = ViewInsets.dispatchApplyWindowInsets(layout.getChildAt(i), insets);
            // The starting values come from the layout's insets, so a child can only lower a side,
            // never raise it.
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        return insets.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Borrows a digest holder from the pool in second and feeds the key into it. Each digest byte
     * becomes two characters, the high nibble first. The finally block returns the holder to the
     * pool even if digesting throws.
     */
    public String computeKey(DigestKey digestKey) {
        DigestHolder holder = (DigestHolder) ((ObjectPool) this.second).acquire();
        try {
            digestKey.updateDigest(holder.digest);
            byte[] digest = holder.digest.digest();
            // The character buffer is shared, so filling it and copying it into the String are
            // done under its lock.
            char[] cArr = HexChars.buffer;
            synchronized (cArr) {
                for (int i = 0; i < digest.length; i++) {
                    // Masking with 255 makes the byte unsigned. The byte -85 becomes 171, which
                    // gives nibbles 10 and 11. Without the mask the index would be negative.
                    int value = digest[i] & 255;
                    int charIndex = i * 2;
                    cArr[charIndex] = HexChars.digits[value >>> 4];
                    cArr[charIndex + 1] = HexChars.digits[value & 15];
                }
                // The String copies the whole buffer, so the buffer length must be exactly twice
                // the digest length.
                return new String(cArr);
            }
        } finally {
            ((ObjectPool) this.second).release(holder);
        }
    }

    public String toString() {
        String sb;
        // Each kind has its own format. Kinds not handled here fall back to Object.toString.
        switch (this.kind) {
            // Prints the Galois polynomial from the highest degree down and skips zero
            // coefficients. A coefficient is written as a power of a taken from the field's log
            // table, and it is left out when it is 1 and the degree is above 0. A coefficient
            // whose log is 3 at degree 2 prints as a^3x^2.
            case 2:
                if (isZero()) {
                    return "0";
                }
                // Eight characters per degree is only a first capacity, and the builder grows as
                // needed.
                StringBuilder sb2 = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            if (degree == getDegree()) {
                                sb2.append("-");
                            } else {
                                sb2.append(" - ");
                            }
                            coefficient = -coefficient;
                        } else if (sb2.length() > 0) {
                            sb2.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            GaloisField field = (GaloisField) this.first;
                            if (coefficient == 0) {
                                throw new IllegalArgumentException();
                            }
                            int i2 = field.logTable[coefficient];
                            switch (i2) {
                                case 0:
                                    sb2.append('1');
                                    break;
                                case 1:
                                    sb2.append('a');
                                    break;
                                default:
                                    sb2.append("a^");
                                    sb2.append(i2);
                                    break;
                            }
                        }
                        switch (degree) {
                            case 0:
                                break;
                            case 1:
                                sb2.append('x');
                                break;
                            default:
                                sb2.append("x^");
                                sb2.append(degree);
                                break;
                        }
                    }
                }
                sb = sb2.toString();
                break;
            // Lists the groups from the head forward as {key:count}. Two groups, a with 2 values
            // and b with none, print GroupedLinkedMap( {a:2}, {b:0} ).
            case 4:
                StringBuilder sb3 = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.first;
                LinkedEntry entry = head.next;
                boolean z = false;
                while (!entry.equals(head)) {
                    z = true;
                    sb3.append('{');
                    sb3.append(entry.key);
                    sb3.append(':');
                    sb3.append(entry.values != null ? entry.values.size() : 0);
                    sb3.append("}, ");
                    entry = entry.next;
                }
                // Cuts off the trailing comma and space, but only when at least one group was
                // printed.
                if (z) {
                    sb3.delete(sb3.length() - 2, sb3.length());
                }
                return sb3.append(" )").toString();
            // Prints plain integer coefficients. [3, 0, 1] prints as 3x^2 + 1, because a zero term
            // is skipped and a 1 is written only as the constant.
            case 11:
                StringBuilder sb4 = new StringBuilder(getDegree() * 8);
                for (int degree2 = getDegree(); degree2 >= 0; degree2--) {
                    int coefficient2 = getCoefficient(degree2);
                    if (coefficient2 != 0) {
                        if (coefficient2 < 0) {
                            sb4.append(" - ");
                            coefficient2 = -coefficient2;
                        } else if (sb4.length() > 0) {
                            sb4.append(" + ");
                        }
                        if (degree2 == 0 || coefficient2 != 1) {
                            sb4.append(coefficient2);
                        }
                        switch (degree2) {
                            case 0:
                                break;
                            case 1:
                                sb4.append('x');
                                break;
                            default:
                                sb4.append("x^");
                                sb4.append(degree2);
                                break;
                        }
                    }
                }
                sb = sb4.toString();
                break;
            // When first holds a matrix, its nine values are printed space-separated inside
            // brackets, followed by the matrix's own string form.
            case 15:
                MatrixHolder matrix = (MatrixHolder) this.first;
                String str = "[ ";
                if (matrix != null) {
                    for (int i = 0; i < 9; i++) {
                        StringBuilder builder = StringUtil.builderOf(str);
                        builder.append(((MatrixHolder) this.first).values[i]);
                        builder.append(" ");
                        str = builder.toString();
                    }
                }
                return FallbackTypeface.concat(str, "] ").append((MatrixHolder) this.first).toString();
            default:
                sb = super.toString();
                break;
        }

        return sb;
    }

    /**
     * Needs at least 9 bytes: two ints and one unsigned byte. The remaining data goes to the CEA
     * reader only when all three values match the expected constants. Otherwise the header bytes
     * have been read and nothing else happens.
     */
    public void consume(long j, ResourceSource resourceSource) {
        if (resourceSource.bytesLeft() >= 9) {
            int startCode = resourceSource.readInt();
            int identifier = resourceSource.readInt();
            int typeCode = resourceSource.readUnsignedByte();
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                CeaReader.consumeCcData(j, resourceSource, (OutputTrack[]) this.second);
            }
        }
    }

    /**
     * Creates one output track, of type 3, for each format in first, in list order, and stores
     * them in second. consume passes that same array on, so the tracks must be created before any
     * data is consumed.
     */
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            OutputTrack[] outputs = (OutputTrack[]) this.second;
            if (i < outputs.length) {
                // A new id is generated for each track before it is read, so no two tracks share
                // one.
                idGenerator.nextId();
                idGenerator.checkInitialized();
                OutputTrack output = extractorOutput.track(idGenerator.trackId, 3);
                TrackFormat format = (TrackFormat) ((List) this.first).get(i);
                String str = format.mimeType;
                boolean z = false;
                // Only the two closed-caption mime types are accepted. Any other type makes the
                // Checks call fail with the message showing that type.
                if ("application/cea-608".equals(str) || "application/cea-708".equals(str)) {
                    z = true;
                }
                Checks.checkWithMessage("Invalid closed caption mime type provided: " + str, z);
                TrackFormatBuilder builder = new TrackFormatBuilder();
                idGenerator.checkInitialized();
                builder.id = (String) idGenerator.formatId;
                builder.mimeType = str;
                builder.flags = format.flags;
                builder.language = format.language;
                builder.accessibilityChannel = format.accessibilityChannel;
                builder.initData = format.initData;
                output.setFormat(new TrackFormat(builder));
                // The index matches the format's position, so output i always carries format i.
                outputs[i] = output;
                i++;
            } else {
                return;
            }
        }
    }

    public void notifyChange(StatsCounters counters) {
        // acquire the monitor so earlier updates to the counters are visible
        synchronized (counters) {
        }
        // With no handler, nothing is posted and the change goes unreported.
        Handler handler2 = (Handler) this.first;
        if (handler2 != null) {
            handler2.post(new EventTask(this, counters, 0));
        }
    }

    /**
     * Evaluates the polynomial at i. The point 0 returns the constant term. The point 1 sums every
     * coefficient. Any other point uses Horner's method, starting from the leading coefficient.
     * For [2, 0, 1], the steps compute ((2·i) + 0)·i + 1.
     */
    public int evaluate(int i) {
        switch (this.kind) {
            case 2:
                if (i == 0) {
                    return getCoefficient(0);
                }
                int[] ir = (int[]) this.second;
                // In the Galois field, addition is XOR, so the value at 1 is the XOR of all
                // coefficients.
                if (i == 1) {
                    int length = ir.length;
                    int sum = 0;
                    for (int i2 = 0; i2 < length; i2++) {
                        int coefficient = ir[i2];
                        GaloisField defaultField = GaloisField.defaultField;
                        sum ^= coefficient;
                    }
                    return sum;
                }
                int gfLeading = ir[0];
                int length2 = ir.length;
                int gfResult = gfLeading;
                // Horner's step multiplies in the field and adds with XOR.
                for (int i3 = 1; i3 < length2; i3++) {
                    gfResult = ((GaloisField) this.first).multiply(i, gfResult) ^ ir[i3];
                }
                return gfResult;
            // ModulusField kinds use the field's own add and multiply in the same three cases.
            default:
                if (i == 0) {
                    return getCoefficient(0);
                }
                ModulusField field = (ModulusField) this.first;
                int[] ir2 = (int[]) this.second;
                if (i == 1) {
                    int length3 = ir2.length;
                    int sum = 0;
                    for (int i4 = 0; i4 < length3; i4++) {
                        sum = field.add(sum, ir2[i4]);
                    }
                    return sum;
                }
                int leading = ir2[0];
                int length4 = ir2.length;
                int result = leading;
                for (int i5 = 1; i5 < length4; i5++) {
                    result = field.add(field.multiply(i, result), ir2[i5]);
                }
                return result;
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaPeriodKey periodKey) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new DrmEventTask(this, resolveKey, 2));
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData) {
        Pair resolveKey = resolveKey(windowIndex, periodKey);
        if (resolveKey != null) {
            ((CompositeSource) this.second).eventHandler.post(new LoadEventTask(this, resolveKey, loadInfo, mediaData, 2));
        }
    }

    /**
     * Sets only kind. Both slots stay null.
     */
    public TypedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The general constructor: both slots and the kind come straight from the caller.
     */
    public TypedHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kinds 13, 14, 17 and 19 get the slots their methods expect. Any other kind gets a sentinel
     * LinkedEntry and a HashMap, which are what putValue, popValue and removeFirstValue use.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 13:
                this.first = new LinkedHashMap();
                this.second = new LinkedHashMap();
                return;
            case 14:
                this.first = 1;
                this.second = 1;
                return;
            // This is the name list and bucket map that getOrAddList and findMatchingTypes work
            // on.
            case 17:
                this.first = new ArrayList();
                this.second = new HashMap();
                return;
            // A store of 1000 digest strings plus a pool of 10 digest holders, used by
            // getOrComputeKey and computeKey.
            case 19:
                this.first = new LruStore(1000L);
                this.second = CacheValue.createPool(10, new DigestHolderFactory(0));
                return;
            default:
                this.first = new LinkedEntry(null);
                this.second = new HashMap();
                return;
        }
    }

    /**
     * Kind 7 starts with an empty HashMap in first and the given lock in second.
     */
    public TypedHolder(LockObject lock) {
        this.kind = 7;
        this.first = new HashMap();
        this.second = lock;
    }

    /**
     * Builds a component registry with empty entry lists around the given pool, and an empty
     * loader cache. getComponents reads the registry.
     */
    public TypedHolder(ObjectPool pool) {
        this.kind = 10;
        Object emptyLoader = ComponentRegistry.emptyLoader;
        LoaderFactory factory = ComponentRegistry.defaultFactory;
        ComponentRegistry registry = new ComponentRegistry();
        registry.entries = new ArrayList();
        registry.usedEntries = new HashSet();
        registry.pool = pool;
        registry.factory = factory;
        LoaderCache loaderCache = new LoaderCache();
        loaderCache.cache = new HashMap();
        this.second = loaderCache;
        this.first = registry;
    }

    /**
     * An empty array is rejected. Leading zeros are stripped, so [0,0,3,1] becomes [3,1] and [0,0]
     * becomes [0]. An array with no leading zero is stored as given, without a copy, so the caller
     * must not change it afterwards.
     */
    public TypedHolder(ModulusField field, int[] iArr) {
        this.kind = 11;
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = iArr.length;
        if (length > 1 && iArr[0] == 0) {
            int i = 1;
            while (i < length && iArr[i] == 0) {
                i++;
            }
            if (i == length) {
                this.second = new int[]{0};
                return;
            }
            int i2 = length - i;
            this.second = new int[i2];
            System.arraycopy(iArr, i, (int[]) this.second, 0, i2);
            return;
        }
        this.second = iArr;
    }

    /**
     * Kind 5 keeps the Context and a fixed subdirectory name.
     */
    public TypedHolder(Context context) {
        this.kind = 5;
        this.first = context;
        this.second = "image_manager_disk_cache";
    }

    /**
     * The track array is sized to match the format list. createTracks fills it.
     */
    public TypedHolder(List formats) {
        this.kind = 25;
        this.first = formats;
        this.second = new OutputTrack[formats.size()];
    }

    /**
     * first stays null. The kind-15 branch of toString prints a matrix only when first has been
     * set.
     */
    public TypedHolder(ViewportSource source) {
        this.kind = 15;
        this.second = source;
    }

    /**
     * Same normalization as the ModulusField constructor: empty input throws, and leading zeros
     * are stripped.
     */
    public TypedHolder(GaloisField field, int[] iArr) {
        this.kind = 2;
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = iArr.length;
        if (length > 1 && iArr[0] == 0) {
            int i = 1;
            while (i < length && iArr[i] == 0) {
                i++;
            }
            if (i == length) {
                this.second = new int[]{0};
                return;
            }
            int i2 = length - i;
            this.second = new int[i2];
            System.arraycopy(iArr, i, (int[]) this.second, 0, i2);
            return;
        }
        this.second = iArr;
    }

    /**
     * The strong cache gets capacity i and a reference back to this holder. set sends bitmaps
     * larger than the cache's maxSize to the weak cache held in first.
     */
    public TypedHolder(int i, WeakMemoryCache weakCache) {
        this.kind = 16;
        this.first = weakCache;
        this.second = new MemoryLruCache(i, this);
    }

    /**
     * Wraps the queue supplier in a LazyValue, so the queue is built only when sendBeacons first
     * asks for it.
     */
    public TypedHolder(SendBeaconManager manager) {
        this.kind = 20;
        this.second = manager;
        DeferredSupplier supplier = new DeferredSupplier(22, manager);
        this.first = new LazyValue(supplier);
    }

    /**
     * The shared state starts with flags cleared. findChildView and isViewVisible set them on each
     * call.
     */
    public TypedHolder(BoundsCallback callback) {
        this.kind = 27;
        this.first = callback;
        BoundsCheckState state = new BoundsCheckState();
        state.flags = 0;
        this.second = state;
    }

    /**
     * Builds parallel int and float arrays from the two lists. The second list must be at least as
     * long as the first, or get throws.
     */
    public TypedHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 3;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Pairs the two ints with fractions 0 and 1.
     */
    public TypedHolder(int i, int i2) {
        this.kind = 3;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Pairs the three ints with fractions 0, 0.5 and 1.
     */
    public TypedHolder(int i, int i2, int i3) {
        this.kind = 3;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 1 keeps the Animation in first and leaves second null.
     */
    public TypedHolder(Animation animation) {
        this.kind = 1;
        this.first = animation;
        this.second = null;
    }

    /**
     * The Rect is reused by onApplyWindowInsets to build the merged insets on each call.
     */
    public TypedHolder(PagerLayout layout) {
        this.kind = 28;
        this.second = layout;
        this.first = new Rect();
    }

    /**
     * Pairs the composite source, whose handler receives the forwarded events, with the child info
     * that resolveKey uses.
     */
    public TypedHolder(CompositeSource source, ChildSourceInfo info) {
        this.kind = 9;
        this.second = source;
        this.first = info;
    }
}
