/*
 * Maps each Signal to the next flow step for DriverStateHolder: EXIT once the ride is completed or
 * issue reporting is not allowed, otherwise REPORT_ISSUE, both with no payload. Both routes run
 * the same test, so the route value never changes the result.
 */
package app.driver.screen;

import common.Signal;

import flow.FlowAction;
import flow.FlowResult;

import io.reactivex.rxjava3.functions.Function;

public final class RideStatusMapper implements Function {
    public final int route;
    public final DriverStateHolder state;

    public RideStatusMapper(DriverStateHolder driverStateMachine, int index) {
        this.route = index;
        this.state = driverStateMachine;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.route) {
            case 0:
                Signal signal = (Signal) obj;
                // The signal is not read; only the holder's two flags decide.
                if (this.state.isCompleted || !this.state.canReportIssue) {
                    return new FlowResult(FlowAction.EXIT, null);
                }
                return new FlowResult(FlowAction.REPORT_ISSUE, null);
            default:
                Signal signal2 = (Signal) obj;
                if (this.state.isCompleted || !this.state.canReportIssue) {
                    return new FlowResult(FlowAction.EXIT, null);
                }
                return new FlowResult(FlowAction.REPORT_ISSUE, null);
        }
    }
}
