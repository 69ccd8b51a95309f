/*
 * Holds raw JSON records in an insertion-ordered map keyed by string, next to a Storage wrapper
 * around the ContentBridge they are persisted through. The scope constructor builds that bridge
 * over a StoreDatabase whose file name the scope derives. toStoreErrors converts collected
 * exceptions into StoreError values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The raw JSON repository: records in memory by key, and the storage they are written to.
 */
public final class ValueStore {
    /** The storage: a ContentBridge whose target is the StoreDatabase. */
    public static final class Storage {
        public final Object bridge;

        Storage(Object bridge) {
            this.bridge = bridge;
        }
    }

    /**
     * LinkedHashMap keeps records in the order their keys were first inserted.
     */
    public final Map<String, ValueRecord> entries = new LinkedHashMap<>();
    public final Storage storage;

    public ValueStore(ContentBridge bridge) {
        this.storage = new Storage(bridge);
    }

    /** The raw store of a storage scope, written to its database "stored_values.db". */
    public ValueStore(ScopedContext scope) {
        this(new ContentBridge(new StoreDatabase(scope.context, scope.fileName("stored_values.db"))));
    }

    /** The storage exceptions as StoreErrors, in order. */
    public static List<StoreError> toStoreErrors(ArrayList errors) {
        ArrayList<StoreError> out = new ArrayList<>();
        for (Object error : errors) {
            // Every element must be a Throwable, or the cast throws ClassCastException. An empty
            // list gives an empty result, and each error gets the same message.
            out.add(new StoreError("Storage exception", (Throwable) error));
        }
        return out;
    }
}
