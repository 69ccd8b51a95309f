/*
 * Groups the five action lists of a video div, one per playback event, in one immutable holder.
 */
package unnamed;

import java.util.List;

/**
 * A video div's action lists, one per playback event (null when the div has none).
 */
public final class TrackInfo {
    public final List preparingActions;
    public final List readyActions;
    public final List errorActions;
    public final List bufferingActions;
    public final List completeActions;

    /**
     * Stores the list references as given, without copying, so null stays null for an event that
     * has no actions.
     */
    public TrackInfo(List preparingActions, List readyActions, List errorActions, List bufferingActions, List completeActions) {
        this.preparingActions = preparingActions;
        this.readyActions = readyActions;
        this.errorActions = errorActions;
        this.bufferingActions = bufferingActions;
        this.completeActions = completeActions;
    }
}
