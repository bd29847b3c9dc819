/*
 * Supplies, as a no-argument function, a wrapper around one view of the given ObvaBexActivity,
 * picked by index. Index 0 gives a text view wrapper, index 1 gives a text field wrapper
 * restricted to numeric input, and any other index gives a button wrapper.
 */
package app.obvabex

import android.text.InputType
import com.lanviren.taxi.android.presentation.obvabex.ObvaBexActivity
import com.lanviren.taxi.design.customviews.TextField
import kotlin.jvm.functions.Function0
import lambdas.ArityFunction
import wrappers.ButtonWrapper
import wrappers.TextFieldWrapper
import wrappers.TextViewWrapper
import wrappers.ViewWrapper

class ObvaBexFactory(
    val activity: ObvaBexActivity,
    val index: Int,
) : ArityFunction(0), Function0<Any> {
    // Builds the wrapper for the view selected by index.
    override fun invoke(): Any = when (index) {
        0 -> TextViewWrapper(activity, 2131297150)
        1 -> {
            val wrapper: ViewWrapper = TextFieldWrapper(activity, 2131297152)
            (wrapper.view as TextField).setInputType(InputType.TYPE_CLASS_NUMBER)
            wrapper
        }
        else -> ButtonWrapper(activity, 2131297151)
    }
}
