package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import binder.TextViewBinder;

/** A text of the scheduled jobs screen, looked up in the activity by its view id. */
public final class ScheduledJobsLabel extends TextViewBinder {
    public ScheduledJobsLabel(DriverScheduledJobsActivity activity, int viewId) {
        super(activity, viewId);
    }
}
