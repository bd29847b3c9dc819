/*
 * Click listener that sets the activity's online switch to a fixed state: off when state is 0, on
 * for any other value; an actual change fires the switch's checked-change listener.
 */
package app.driver.ui

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.lanviren.taxi.newdriver.view.DriverMainActivity

class ToggleClickListener(
    val activity: DriverMainActivity,
    val state: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (state) {
            0 -> {
                (activity.onlineSwitch.value as SwitchCompat).isChecked = false
                return
            }
            else -> {
                (activity.onlineSwitch.value as SwitchCompat).isChecked = true
                return
            }
        }
    }

}
