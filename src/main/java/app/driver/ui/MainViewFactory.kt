/*
 * Maps an integer id to one object of the driver main screen: a found view, a binder over a
 * resource id, a composite screen view, the online-switch holder or the map fragment. invoke
 * switches on id and hands most cases to helpers that switch on the same id again to pick a
 * resource, each with a default resource for ids it does not name. Nothing is cached, so each call
 * does a fresh lookup or construction.
 */
package app.driver.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import binder.ActionBinder
import binder.ProgressBinder
import binder.TextViewBinder
import com.lanviren.taxi.android.presentation.BaseMapFragment
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import com.lanviren.taxi.newdriver.view.DriverMainActivity

// Creates the view or binder of the driver main screen selected by id.
class MainViewFactory(
    val activity: DriverMainActivity,
    val id: Int
) : () -> Any? {

    /**
     * Only 7 and 23 have their own TextView, so id 24 reads the default one; !! throws if the
     * layout lacks the view.
     */
    fun textView(): TextView = when (id) {
        7 -> activity.findViewById<TextView>(2131297140)!!
        23 -> activity.findViewById<TextView>(2131296960)!!
        else -> activity.findViewById<TextView>(2131296961)!!
    }

    fun actionBinder(): ActionBinder = when (id) {
        0 -> ActionBinder(activity, 2131296949)
        1 -> ActionBinder(activity, 2131296950)
        2 -> ActionBinder(activity, 2131296666)
        else -> ActionBinder(activity, 2131296667)
    }

    fun textBinder(): TextViewBinder = when (id) {
        3 -> TextViewBinder(activity, 2131296481)
        5 -> TextViewBinder(activity, 2131296522)
        6 -> TextViewBinder(activity, 2131296523)
        // Id 8 wraps the activity's existing newPreordersView instead of looking up a resource.
        8 -> TextViewBinder(activity.newPreordersView.value as TextView)
        11 -> TextViewBinder(activity, 2131297141)
        26 -> TextViewBinder(activity, 2131296967)
        27 -> TextViewBinder(activity, 2131296963)
        28 -> TextViewBinder(activity, 2131296964)
        else -> TextViewBinder(activity, 2131296965)
    }

    fun view(): View = when (id) {
        13 -> activity.findViewById<View>(2131296956)!!
        15 -> activity.findViewById<View>(2131296957)!!
        else -> activity.findViewById<View>(2131296958)!!
    }

    override fun invoke(): Any? = when (id) {
        0 -> actionBinder()
        1 -> actionBinder()
        2 -> actionBinder()
        3 -> textBinder()
        // Here id is always 4, so this branch always builds the binder for 2131296953.
        4 -> when (id) {
            4 -> ProgressBinder(activity, 2131296953)
            else -> ProgressBinder(activity, 2131296668)
        }
        5 -> textBinder()
        6 -> textBinder()
        7 -> textView()
        8 -> textBinder()
        // Id 9 only triggers checkState on the activity and yields Unit, not a view.
        9 -> {
            activity.checkState()
            Unit
        }
        10 -> actionBinder()
        11 -> textBinder()
        // Id is 12 here, so the check for 4 never matches and the binder for 2131296668 is built.
        12 -> when (id) {
            4 -> ProgressBinder(activity, 2131296953)
            else -> ProgressBinder(activity, 2131296668)
        }
        13 -> view()
        14 -> MainRouteView(activity)
        15 -> view()
        16 -> MainStatusView(activity)
        17 -> MainDriverView(activity)
        18 -> activity.findViewById<ImageViewWithIndicator>(2131296955)
        19 -> MainOrdersView(activity)
        20 -> view()
        21 -> OnlineSwitchHolder(activity, activity.onlineSwitch.value as SwitchCompat)
        22 -> activity.findViewById<SwitchCompat>(2131296959)
        23 -> textView()
        24 -> textView()
        // The cast throws if no fragment with that id is attached.
        25 -> activity.supportFragmentManager.findFragmentById(2131296974) as BaseMapFragment
        26 -> textBinder()
        27 -> textBinder()
        28 -> textBinder()
        else -> textBinder()
    }
}
