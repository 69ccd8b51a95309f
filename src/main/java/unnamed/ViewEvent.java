/*
 * Carries the list of observers that a view's timing reports are sent to.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A view's timing event and the observers it is sent to; an observer may remove itself.
 */
public final class ViewEvent {
    public final ArrayList<ViewObserver> observers = new ArrayList<>();
}
