/*
 * Applies a text appearance style resource to any TextView via TextViewCompat.
 */
package textstyle

import android.widget.TextView
import androidx.core.widget.TextViewCompat

fun TextView.applyStyle(styleRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
}
