/*
 * Maps an id to one part of the scheduled jobs screen, such as the app bar, the horizontal list,
 * the jobs list wrapped in ScheduledJobsListView, labels, text binders or the placeholder. Both
 * list branches assemble a holder creator, an adapter, a linear layout manager and a divider
 * before wrapping them. Any id other than 0 to 8 returns the view found for the fallback resource,
 * which may be null.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity
import adapter.MultiTypeAdapter
import adapter.SingleTypeAdapter
import binder.TextViewBinder
import binder.ViewBinder
import divider.ListDivider
import holders.ActivityHolderCreator
import listview.BaseRecyclerList
import listview.ColorDividerDecoration
import listview.RecyclerItemListController
import listview.RecyclerViewList
import rows.RowHolderCreator

// Creates the view or binder of the scheduled jobs screen selected by id.
class ScheduledJobsViewFactory(
    val activity: DriverScheduledJobsActivity,
    val id: Int
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> activity.findViewById<AppBarLayout>(2131296370)
        1 -> {
            val view = activity.recyclerView.value
            val holderCreator = ActivityHolderCreator(activity, 11)
            val adapter = SingleTypeAdapter(2131493146, holderCreator)
            val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val resources = activity.resources
            val decoration = ColorDividerDecoration(2131100582, resources, 2131100578)
            val list: BaseRecyclerList = RecyclerViewList(view, adapter, manager, false, decoration, null)
            list.autoScroll = false
            list
        }
        2 -> activity.findViewById<RecyclerView>(2131297222)
        3 -> ScheduledJobsLabel(activity, 2131297239)
        // Here id is always 4, so the binder for 2131297238 is always built.
        4 -> when (id) {
            4 -> TextViewBinder(activity, 2131297238)
            else -> TextViewBinder(activity, 2131297240)
        }
        5 -> {
            // Row types are copied into an array for the multi-type adapter.
            val types = scheduledJobRowTypes.toTypedArray()
            val holderCreator = RowHolderCreator(activity, 6)
            val adapter = MultiTypeAdapter(types, holderCreator)
            val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val divider = ListDivider(activity, null)
            // The controller binds to recycler 2131297234, the one whose item animator
            // ScheduledJobsListView clears.
            val list = RecyclerItemListController(activity, 2131297234, adapter, manager, divider)
            ScheduledJobsListView(activity, list)
        }
        6 -> ViewBinder(activity, 2131297235)
        7 -> ScheduledJobsPlaceholderView(activity)
        // Id is 8 here, so the check for 4 never matches and the binder for 2131297240 is built.
        8 -> when (id) {
            4 -> TextViewBinder(activity, 2131297238)
            else -> TextViewBinder(activity, 2131297240)
        }
        else ->
            activity.findViewById<View>(2131297236)
    }
}
