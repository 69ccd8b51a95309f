/*
 * Interface for a remote-service client, covering its sign-in need, its scopes, service lookup and
 * disconnecting with or without a reason.
 */
package unnamed;

import java.util.Set;

/**
 * A client of a remote service.
 */
public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accessor, Set scopes);

    Set defaultScopes();

    void disconnect(String reason);

    void disconnect();
}
