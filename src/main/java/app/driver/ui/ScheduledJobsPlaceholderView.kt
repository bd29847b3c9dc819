/*
 * Text binder for the scheduled jobs placeholder whose visibility changes also show or hide the
 * activity's separate placeholder view.
 */
package app.driver.ui

import binder.TextViewBinder
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity
import viewutil.ViewVisibility

class ScheduledJobsPlaceholderView(
    val activity: DriverScheduledJobsActivity
) : TextViewBinder(activity, 2131297237) {

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)

        ViewVisibility.setShown(activity.placeHolder.value, visible)
    }
}
