/*
 * RxJava completion action for OrderPaymentController, chosen by route: route 0 clears the
 * confirming flag and fetches payment status, routes 1 and 2 hide the progress indicator, and any
 * other route sets screenState to 1 and redraws.
 */
package app.driver.screen;

import io.reactivex.rxjava3.functions.Action;

public final class FinishAction implements Action {
    public final int route;
    public final OrderPaymentController state;

    public FinishAction(OrderPaymentController driverScreenController, int index) {
        this.route = index;
        this.state = driverScreenController;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.route) {
            case 0:
                this.state.isConfirming = false;
                this.state.fetchPaymentStatus();
                return;
            case 1:
                this.state.setProgressVisible(false);
                return;
            case 2:
                this.state.setProgressVisible(false);
                return;
            default:
                // screenState is set before refreshScreen so the redraw sees state 1.
                this.state.screenState = 1;
                this.state.refreshScreen();
                return;
        }
    }
}
