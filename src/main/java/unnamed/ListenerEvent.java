package unnamed;

/**
 * An event handed to a ListenerBase.
 */
public class ListenerEvent {
}
