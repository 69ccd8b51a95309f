/*
 * Its single getter returns the BeaconHttpSender to use.
 */
package unnamed;

/**
 * The host's optional configuration of beacon sending: the sender beacons go through.
 */
public interface DataSource {
    BeaconHttpSender getSender();
}
