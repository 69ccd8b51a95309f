/*
 * Wraps okhttp's Address so it can serve as a map or set key. equals, hashCode and toString all
 * delegate to the Address, so wrappers that are equal always have equal hashes.
 */
package unnamed;

import okhttp3.Address;

/**
 * The address of an origin server (host, port and connection settings), held as okhttp's Address;
 * equal when the Addresses are.
 */
public final class OriginAddress {
    public final Address address;

    public OriginAddress(Address address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null and objects of other types; otherwise equality is exactly okhttp
        // Address equality.
        return (obj instanceof OriginAddress) && ((OriginAddress) obj).address.equals(this.address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public String toString() {
        return address.toString();
    }
}
