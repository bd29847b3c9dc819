package app.map.overlay;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Map gestures for a controller, by kind: 0 a tap on the location button, 1 a long tap on it,
 * 2 and 3 the user moving the map, 4 the map coming to rest.
 */
public final class ControllerEventHandler implements Consumer {
    public final BaseMapController controller;
    public final int kind;

    public ControllerEventHandler(BaseMapController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        BaseMapController c = controller;
        switch (kind) {
            case 0:
                // A tap turns following on, or recentres when it is on already.
                if (c.state == MarkerState.DISABLED) {
                    c.setState(MarkerState.ORDINARY);
                } else {
                    c.recenter();
                }
                return;
            case 1:
                c.setState(c.state == MarkerState.MULTI ? MarkerState.ORDINARY : MarkerState.MULTI);
                return;
            case 2:
            case 3:
                // A map moved by hand stops following until the next recentre.
                if (c.state != MarkerState.DISABLED) {
                    c.suspended = true;
                }
                return;
            default:
                c.updateSingleItemState();
        }
    }
}
