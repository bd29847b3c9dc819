/*
 * Keeps the driver's online switch and the screen header in step with the holder's checked state:
 * bindListener installs a CheckedChangeListener that updates this holder on toggles, and render
 * writes checked back to the switch and recolors the header from the theme.
 */
package app.driver.ui

import androidx.appcompat.widget.SwitchCompat
import com.lanviren.taxi.newdriver.view.DriverMainActivity
import binder.CheckableHolder
import callback.ValueConsumer
import theme.ThemeProvider

class OnlineSwitchHolder(
    val activity: DriverMainActivity,
    switchCompat: SwitchCompat
) : CheckableHolder(switchCompat) {

    var onCheckedChange: CheckedChangeListener? = null

    override fun bindListener(listener: ValueConsumer<Boolean>?) {
        this.listener = listener

        onCheckedChange = CheckedChangeListener(this, listener)
            .also {
                (view as SwitchCompat).setOnCheckedChangeListener(it)
            }
    }

    override fun render() {
        (view as SwitchCompat).apply {
            // Detaching first stops the isChecked assignment from firing the listener and calling
            // the consumer again.
            setOnCheckedChangeListener(null)

            isChecked = checked

            setOnCheckedChangeListener(onCheckedChange)
        }

        (if (checked) ThemeProvider.providers.themeFor(view.context)
            .toPalette() else ThemeProvider.providers.themeFor(view.context).palette).run {
            // Checked uses color 2 of the converted palette; unchecked uses color 1 of the plain
            // palette.
            val color = this.color(if (checked) 2 else 1)

            val textColor = if (checked) ThemeProvider.providers.themeFor(view.context)
                .accent() else ThemeProvider.providers.themeFor(view.context).palette.color(9)

            activity.headerBackground.value.setBackgroundColor(color)
            activity.primaryText.value.setTextColor(textColor)
            activity.secondaryText.value.setTextColor(textColor)
        }
    }
}
