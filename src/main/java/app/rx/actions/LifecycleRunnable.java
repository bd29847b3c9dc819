/*
 * Runs one presenter refresh chosen by the action fixed at construction: 0 recounts jobs, and any
 * other value updates the notification badge.
 */
package app.rx.actions;

public final class LifecycleRunnable implements Runnable {

    public final int action;
    public final DriverMainPresenter target;

    public LifecycleRunnable(DriverMainPresenter target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        int action = this.action;
        DriverMainPresenter dest = this.target;
        switch (action) {
            case 0:
                dest.updateJobsCount();
                return;
            default:
                dest.updateNotificationBadge();
                return;
        }
    }
}
