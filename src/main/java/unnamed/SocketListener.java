/*
 * Pairs two publicly settable callbacks, both null until they are assigned.
 */
package unnamed;

/**
 * A socket listener made of two callbacks: messageCallback gets each text message, errorCallback
 * each failure.
 */
public final class SocketListener {
    public Callback messageCallback;
    public Callback errorCallback;
}
