/*
 * Groups connect settings. The proxy and factory holders are made once per instance and can only
 * be changed in place, because the fields are final.
 */
package unnamed;

/**
 * How editor sockets connect: the connect timeout in milliseconds (0 waits without limit), the
 * proxy, and the factories holder whose sslContext, when set, makes the TLS sockets.
 */
public final class SocketSettings {
    public int connectionTimeout;
    public final ProxySettings proxySettings = new ProxySettings();
    public final SharedComponents socketFactories = new SharedComponents(0, null);
}
