package app.map.route;

import app.driver.booking.DialogPresenter;

/** Runs when the location permission is refused: the dialog's flag is cleared. */
public final class RouteCallback extends MapControllerAction {
    public RouteCallback(DialogPresenter presenter, int kind) {
        super(presenter, kind);
    }

    @Override
    public final void run() {
        ((DialogPresenter) target).applyFlag(false);
    }
}
