/*
 * Turns a card's actions into beacons. handleActions walks the list and passes each loggable
 * action to the shared BeaconSender, converting a div's download action into a LoggedAction first.
 * That div action's expressions are evaluated once against the div view's resolver and frozen as
 * constants, while the sender still receives the card resolver for anything else it reads. The
 * tracking and pooling flags are final fields set once at construction.
 */
package unnamed;

import java.util.List;

/**
 * Handles the actions of a component's cards: each action that logs sends its beacon, and the
 * data holder logs the event when tracking of its kind is on.
 */
public final class AnalyticsCollector {
    public final ScopeStore scopeStore;
    public final DataHolder dataHolder;
    public final BeaconSender beaconSender;
    public final boolean visibilityTracking;
    public final boolean clickTracking;
    public final boolean pooling;

    public AnalyticsCollector(ScopeStore scopeStore, DataHolder dataHolder, BeaconSender beaconSender, boolean visibilityTracking, boolean clickTracking, boolean pooling) {
        this.scopeStore = scopeStore;
        this.dataHolder = dataHolder;
        this.beaconSender = beaconSender;
        this.visibilityTracking = visibilityTracking;
        this.clickTracking = clickTracking;
        this.pooling = pooling;
    }

    /**
     * Sends the beacon of every logged action of the list, in order; a div's action (a
     * DivDownloadAction) sends its log_url with its referer and payload, read through the div
     * view's resolver. A null list does nothing.
     */
    public void handleActions(DivViewFacade view, CardExpressionResolver resolver, List actions, String reason, Object onEach) {
        if (actions == null) {
            return;
        }
        for (Object action : actions) {
            // Items of any other type are skipped without error, so a mixed list sends only the
            // beacons it can build.
            if (action instanceof LoggedAction) {
                beaconSender.send((LoggedAction) action, resolver);
            } else if (action instanceof DivDownloadAction) {
                DivDownloadAction divAction = (DivDownloadAction) action;
                // log_url and referer are evaluated now, so later changes to their variables do
                // not alter this beacon; payload is passed on as it is.
                beaconSender.send(new LoggedAction(valueOf(divAction.logUrl, view.resolver), valueOf(divAction.referer, view.resolver), divAction.payload), resolver);
            }
        }
    }

    /** The expression's value now, as a constant; no expression gives null. */
    private static ValueExpression valueOf(AbstractExpression expression,
            ExpressionResolver resolver) {
        return expression == null ? null : new ValueExpression(((Expression) expression).evaluate(resolver));
    }
}
