/*
 * getCues is the only method without a default. Each default forwards to its partner, so an
 * implementation must override at least one method of every pair. If an implementation overrides
 * neither, a call bounces between the two methods until a StackOverflowError is thrown.
 */
package unnamed;

import java.util.List;

/**
 * Subtitle cues over time: a sorted list of event times, and the cues showing at a time. The
 * timeline is read under two sets of names, getEventCount/size, getNextEventIndex/findIndex and
 * getEventTime/getTimeAt; an implementation overrides one name of each pair and the other forwards
 * to it.
 */
public interface CueTimeline {
    List getCues(long timeUs);

    default int getEventCount() {
        return size();
    }

    default int size() {
        return getEventCount();
    }

    /** The index of the first event after timeUs, or -1 when there is none. */
    default int getNextEventIndex(long timeUs) {
        return findIndex(timeUs);
    }

    default int findIndex(long timeUs) {
        return getNextEventIndex(timeUs);
    }

    default long getEventTime(int index) {
        return getTimeAt(index);
    }

    default long getTimeAt(int index) {
        return getEventTime(index);
    }
}
