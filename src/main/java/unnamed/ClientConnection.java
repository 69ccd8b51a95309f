/*
 * Callback interface that receives the ConnectionResult together with the exception behind the
 * failure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client's connection; told when connecting fails.
 */
public interface ClientConnection {
    void onConnectionFailed(ConnectionResult result, Exception cause);
}
