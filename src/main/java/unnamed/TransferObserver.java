package unnamed;

/**
 * Listens to transfers of a data source.
 */
public interface TransferObserver {
}
