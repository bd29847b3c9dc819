/*
 * Passes each checked change of a switch first to the holder's stored state, then to the optional
 * consumer, so the holder is updated before the callback runs.
 */
package app.driver.ui

import android.widget.CompoundButton
import callback.ValueConsumer
import java.util.function.Consumer

class CheckedChangeListener(
    val holder: OnlineSwitchHolder,
    listener: ValueConsumer<Boolean>?
) : CompoundButton.OnCheckedChangeListener {

    val listener: Consumer<Boolean>? = listener

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        holder.setChecked(isChecked)
        listener?.accept(isChecked)
    }
}
