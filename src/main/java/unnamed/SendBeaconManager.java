/*
 * Accepts beacons on the caller's thread and moves queuing and sending onto the executor, through
 * a worker made with the manager. sendBeacon stamps each entry with the current time. A task then
 * adds the entry to the worker's queue, obtained through a LazyValue, and asks the worker to send.
 * With the single-thread executor of the Context constructor, these tasks run one at a time in
 * call order.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Queues beacons and has its worker send them on the executor. Urls older than urlTtlMillis are
 * dropped unsent.
 */
public final class SendBeaconManager {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86400000.
     */
    public static final long urlTtlMillis = 24 * 60 * 60 * 1000L;

    public final BeaconHttpSender sender;
    public final Executor executor;
    /**
     * Set in the constructor; sendBeacon drops beacons whenever it holds null.
     */
    public final AtomicReference workerRef = new AtomicReference();

    public SendBeaconManager(BeaconHttpSender sender, Executor executor) {
        this.sender = sender;
        this.executor = executor;
        workerRef.set(new TypedHolder(this));
    }

    /**
     * The application's manager: beacons go through the data source's sender, or over a plain
     * OkHttp client without one, on a single background thread.
     */
    public SendBeaconManager(Context context, DataSource dataSource) {
        // Without a data source, beacons go through a new sender over a fresh OkHttpClient.
        this(dataSource != null ? dataSource.getSender() : new BeaconHttpSender(new BeaconTransport(new OkHttpClient())), Executors.newSingleThreadExecutor());
    }

    public void sendBeacon(Uri url, Map headers, JSONObject payload) {
        final TypedHolder worker = (TypedHolder) workerRef.get();
        if (worker == null) {
            return;
        }
        // The timestamp is taken when sendBeacon is called, not when the executor runs the task.
        final BeaconEntry entry = new BeaconEntry(url, headers, payload, System.currentTimeMillis());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ((UrlQueue) ((LazyValue) worker.first).getValue()).add(entry);
                worker.sendBeacons();
            }
        });
    }
}
