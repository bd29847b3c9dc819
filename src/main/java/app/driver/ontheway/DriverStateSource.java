package app.driver.ontheway;

import ordertracking.Trackable;
import state.StateSource;
import suggest.SuggestionMapper;

/**
 * State of the on-the-way screen's points list: whether it is expanded and whether calls are
 * enabled.
 */
public final class DriverStateSource implements StateSource {
    public final DriverOnTheWayController controller;
    public final Trackable order;
    public final SuggestionMapper pointMapper;
    public boolean expanded;
    public boolean callEnabled;

    public DriverStateSource(DriverOnTheWayController controller, Trackable order, SuggestionMapper pointMapper) {
        this.controller = controller;
        this.order = order;
        this.pointMapper = pointMapper;
    }
}
