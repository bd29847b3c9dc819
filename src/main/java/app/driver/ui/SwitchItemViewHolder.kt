/*
 * Holds a channel row's title and subtitle binders and a switch binder, whose switch gets an l_2
 * click listener built from that binder and 8.
 */
package app.driver.ui

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.channels.ChannelItemView
import binder.TextViewBinder
import com.google.android.material.datepicker.l_2
import viewholder.ItemViewHolder

class SwitchItemViewHolder(itemView: View) : ItemViewHolder(itemView), ChannelItemView {

    val titleView = TextViewBinder(itemView, 2131297271, 0)
    val subtitleView = TextViewBinder(itemView, 2131297270, 0)
    val switchHolder = SwitchViewBinder(itemView, 2131297272)
        .apply {
            (view as SwitchCompat).setOnClickListener(l_2(this, 8))
        }
}
