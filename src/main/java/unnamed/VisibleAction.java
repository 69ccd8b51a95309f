/*
 * Read by the dispatch; VisibilityAction backs these values with its JSON.
 */
package unnamed;

/**
 * A sight action as its dispatch sees it: the log id it is counted under, how many times it may
 * log, and the beacon it sends.
 */
public interface VisibleAction {
    String getLogId();

    /** The most times the action logs for one card and log id; 0 means no limit. */
    long getLogLimit();

    LoggedAction getLoggedAction();
}
