/*
 * Time queries over ascending event times: findIndexOf gives an index in getItem order, and
 * buildSpannedTextItems gives the cues for a playback time.
 */
package unnamed;

import java.util.List;

/**
 * Subtitle cues over time: event times ascending (size, getItem), the index of the first event at
 * or after a time (-1 when none), and the cues shown at a time in microseconds.
 */
public interface TimedCues {
    int size();

    long getItem(int index);

    int findIndexOf(long timeUs);

    List buildSpannedTextItems(long timeUs);
}
