/*
 * Record of one sign-in: the ServiceConnectionTracker it belongs to, the client doing the sign-in
 * and the requested scopes, all referenced from final fields set at construction.
 */
package unnamed;

import java.util.Set;

/**
 * A sign-in in progress: the connection it reports to, the sign-in client and the scopes asked
 * for.
 */
public class SignInFlow {
    public final ServiceConnectionTracker connectionTracker;
    public final ApiClient signInClient;
    public final Set scopes;

    public SignInFlow(ServiceConnectionTracker connectionTracker, ApiClient signInClient, Set scopes) {
        this.connectionTracker = connectionTracker;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
