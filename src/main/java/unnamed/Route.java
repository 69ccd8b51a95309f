/*
 * Identifies a connection route by origin address, proxy and socket address. equals compares all
 * three fields, hashCode combines them with a 31 multiplier, and toString shows only the socket
 * address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final OriginAddress address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(OriginAddress address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects.areEqual treats two nulls as equal. hashCode, however, needs all three fields to
        // be non-null.
        return (obj instanceof Route) && Objects.areEqual(((Route) obj).address, this.address) && Objects.areEqual(((Route) obj).proxy, this.proxy) && Objects.areEqual(((Route) obj).socketAddress, this.socketAddress);
    }

    @Override
    public final int hashCode() {
        // Works as ((address.hash + 527) * 31 + proxy.hash) * 31 + socket.hash, with int overflow
        // wrapping. 527 is 17 * 31, a fixed seed.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Two routes that differ only in proxy or address print the same text.
        return "Route{" + this.socketAddress + "}";
    }
}
