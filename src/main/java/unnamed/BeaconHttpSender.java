/*
 * Holds the transport used to send beacons; it only stores it.
 */
package unnamed;

/**
 * The send-beacon manager's sender: the transport its worker sends queued beacons with.
 */
public final class BeaconHttpSender {
    public final BeaconTransport transport;

    public BeaconHttpSender(BeaconTransport transport) {
        this.transport = transport;
    }
}
