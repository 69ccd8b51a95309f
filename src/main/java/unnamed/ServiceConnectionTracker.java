/*
 * Per-client record of service availability and sign-in results for one api key, with failures
 * routed through the shared Manager's map. reportFailure looks the connection up by apiKey when it
 * is called, so a connection registered later still gets failures.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks one client's connection to its service: whether the service is available, and the
 * account accessor and scopes sign-in provided. Failures go to the client's connection.
 */
public class ServiceConnectionTracker {
    /**
     * The connections of all clients, by api key.
     */
    public static class Manager {
        /**
         * A ConcurrentHashMap allows lookups from any thread but no null keys, so apiKey must be
         * non-null for reportFailure.
         */
        public final Map clientsByKey = new ConcurrentHashMap();
    }

    public final Manager manager;
    public final Object apiKey;
    public final ApiClient client;
    public boolean serviceAvailable;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ServiceConnectionTracker(Manager manager, ApiClient client, Object apiKey) {
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    public void reportFailure(ConnectionResult result) {
        ClientConnection connection = (ClientConnection) this.manager.clientsByKey.get(this.apiKey);
        // With no registered connection, the failure is dropped silently.
        if (connection != null) {
            // The second argument is always null here.
            connection.onConnectionFailed(result, null);
        }
    }
}
