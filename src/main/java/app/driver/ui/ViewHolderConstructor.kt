/*
 * Top-level function value that wraps each given item view in a new SwitchItemViewHolder.
 */
package app.driver.ui

import android.view.View

val ViewHolderConstructor: (View) -> SwitchItemViewHolder =
    @Suppress("ObjectLiteralToLambda")
    object : Function1<View, SwitchItemViewHolder> {
        override fun invoke(itemView: View): SwitchItemViewHolder = (SwitchItemViewHolder(itemView))
    }
