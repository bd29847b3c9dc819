/*
 * Delegates the list contract to the jobs list controller, while turning off item animations,
 * ignoring empty messages and recording visibility on the activity.
 */
package app.driver.ui

import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity
import app.ui.contract.ListContract
import listview.RecyclerItemListController

class ScheduledJobsListView(
    val activity: DriverScheduledJobsActivity,
    val list: RecyclerItemListController
) : ListContract by list {

    init {
        activity.findViewById<RecyclerView>(2131297234)!!
            .itemAnimator = null
    }

    // This list shows no empty-list message.
    override fun setEmptyMessage(message: String) {}

    override fun setVisible(visible: Boolean) {
        list.setVisible(visible)

        activity.scheduledJobsVisible = visible

        // Hiding the list expands the app bar again; showing it leaves the bar as it is.
        if (visible.not()) {
            activity.appBarLayout.value.setExpanded(true)
        }
    }
}
