/*
 * RxJava completion callbacks for DriverOnTheWayController, with the branch picked by step. Steps
 * 0, 2 and the default each null the controller's handle for the finished operation
 * (cancellationDisposable, commandDisposable, actionDisposable), refresh the affected views and
 * hide the status. Step 1 moves the selected route point forward.
 */
package app.driver.ontheway;

import io.reactivex.rxjava3.functions.Action;

import app.map.MapButtonState;

import ordertracking.OrderTracker;

public final class CompletionAction implements Action {
    public final int step;
    public final DriverOnTheWayController presenter;

    public CompletionAction(DriverOnTheWayController controller, int i) {
        this.step = i;
        this.presenter = controller;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int i = this.step;
        boolean z = true;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        switch (i) {
            case 0:
                driverOnTheWayController.cancellationDisposable = null;
                driverOnTheWayController.updateTimer();
                driverOnTheWayController.view.actionsPanel.setEnabled(true);
                driverOnTheWayController.setStatusVisible(false);
                return;
            case 1: {
                // After the point is selected, Next is disabled only when currentStep equals the
                // last point index: with 4 points, a currentStep of 3 disables it and 2 leaves it
                // enabled.
                driverOnTheWayController.selectPoint(driverOnTheWayController.order.currentStep + 1);
                MapButtonState mapButtonState = driverOnTheWayController.view.routePanel;
                OrderTracker orderTracker = driverOnTheWayController.order;
                if (orderTracker.currentStep == orderTracker.getPointCount() - 1) {
                    z = false;
                }
                mapButtonState.setNextEnabled(z);
                return;
            }
            case 2:
                driverOnTheWayController.commandDisposable = null;
                driverOnTheWayController.updateMapRoute();
                driverOnTheWayController.setStatusVisible(false);
                return;
            default:
                driverOnTheWayController.refreshOrderViews();
                driverOnTheWayController.actionDisposable = null;
                driverOnTheWayController.setStatusVisible(false);
                return;
        }
    }
}
