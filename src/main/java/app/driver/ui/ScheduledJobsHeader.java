package app.driver.ui;

import binder.TextViewBinder;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

/** Heading text of the scheduled jobs screen. */
public class ScheduledJobsHeader extends TextViewBinder {
    public ScheduledJobsHeader(DriverScheduledJobsActivity activity, int viewId) {
        super(activity, viewId);
    }
}
