/*
 * Builds a payment view on demand: each invoke creates a new dialog or sheet for the stored
 * activity, chosen by variant.
 */
package app.fenvibex.payment

import com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity
import lambdas.ArityLambda
import views.FlocashPaymentDialog
import views.FlocashPaymentSheet
import kotlin.jvm.functions.Function0

class FenvibexViewProvider(
    val activity: FenvibexPaymentActivity,
    val variant: Int,
) : ArityLambda(0), Function0<Any> {
    override fun invoke(): Any =
        when (variant) {
            // Only variant 0 gives the dialog; every other value, negatives included, gives the
            // sheet.
            0 -> FlocashPaymentDialog(activity, 2131296859)
            else -> FlocashPaymentSheet(activity, 2131296860)
        }
}
