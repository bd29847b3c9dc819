package styleables

import theme.ColorStateListBuilder

/** Adds an entry that matches the given states; a state left null is not checked. */
fun ColorStateListBuilder.addState(
    value: Any,
    enabled: Boolean? = null,
    activated: Boolean? = null,
    selected: Boolean? = null,
) {
    val states = ArrayList<Int>()
    enabled?.let { states.add(if (it) android.R.attr.state_enabled else -android.R.attr.state_enabled) }
    activated?.let { states.add(if (it) android.R.attr.state_activated else -android.R.attr.state_activated) }
    selected?.let { states.add(if (it) android.R.attr.state_selected else -android.R.attr.state_selected) }
    add(states.toIntArray(), value)
}
