/*
 * RxJava Action acting on a DriverProfileView's presenter, which must be a DriverProfilePresenter.
 * Kind 0 clears the driver flag through setDriverFlag, which also notifies the view, and any other
 * kind clears activeRequest.
 */
package profile;

import io.reactivex.rxjava3.functions.Action;

public final class ResetFlagAction implements Action {
    public final DriverProfileView target;
    public final int kind;

    @Override
    public final void run() {
        int kind = this.kind;
        DriverProfileView target = this.target;
        switch (kind) {
            case 0:
                ((DriverProfilePresenter) target.presenter).setDriverFlag(false);
                return;
            default:
                ((DriverProfilePresenter) target.presenter).activeRequest = null;
                return;
        }
    }

    public ResetFlagAction(DriverProfileView target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
