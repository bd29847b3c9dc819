/*
 * Routes values from the working radius store to the screen. Kind 0 takes a Long radius, writes it
 * into the presenter's overlay controller, redraws the radius, refits the bounds and sends the
 * value to the view. Kind 1 sends a Boolean that enables or disables increasing, and any other
 * kind does the same for decreasing.
 */
package app.account;

import io.reactivex.rxjava3.functions.Consumer;

import app.map.route.RouteOverlayController;
import app.ui.events.WorkingRadiusAction;

public final class WorkingRadiusConsumer implements Consumer {
    public final int kind;
    public final WorkingRadiusPresenter presenter;

    public WorkingRadiusConsumer(WorkingRadiusPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        WorkingRadiusPresenter workingRadiusPresenter = this.presenter;
        // WorkingRadiusPresenter.onStart subscribes kind 0 to every radius state, and kinds 1 and
        // 2 to distinct mapped flags.
        switch (kind) {
            case 0: {
                Long l = (Long) object;
                long longValue = l;
                RouteOverlayController controller = workingRadiusPresenter.radiusModel;
                controller.workingRadius = longValue;
                controller.updateWorkingRadius();
                controller.updateBounds(true, true);
                workingRadiusPresenter.send(WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE, l);
                return;
            }
            case 1: {
                Boolean enabled = (Boolean) object;
                workingRadiusPresenter.send(WorkingRadiusAction.ENABLE_WORKING_RADIUS_INCREASING, enabled);
                return;
            }
            default: {
                Boolean enabled = (Boolean) object;
                workingRadiusPresenter.send(WorkingRadiusAction.ENABLE_WORKING_RADIUS_DECREASING, enabled);
                return;
            }
        }
    }
}
