/*
 * BoundCallback holds two untyped values and reads them differently for each interface it
 * implements: an Action for the Completable operator, a presenter and string set for the stat row
 * binder, and a root view plus a padding target for the insets listener. Each method casts first
 * and second on every call, so an instance must be built with the pair that fits the role it is
 * used in, or the cast throws.
 */
package ride.offer.bubble

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import binding.ItemBinder
import binding.ItemView
import app.util.MoneyUtils
import common.Tuple
import enums.Ordinals
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableOperator
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions
import api.payment.Money
import observers.NoOpObserver
import statitems.StatEntry
import stats.StatsPresenter
import statviews.StatViewHolder
import strings.AppStrings

class BoundCallback(val first: Any?, val second: Any?) :
    OnApplyWindowInsetsListener,
    ItemBinder,
    CompletableOperator {

    /**
     * Runs the action once at subscription time, before any upstream event. If it throws, the
     * observer gets a disposable and then the error, and a NoOpObserver is returned so later
     * upstream signals reach no one. Otherwise the downstream observer is passed through
     * unchanged.
     */
    override fun apply(observer: CompletableObserver): CompletableObserver {
        val action = second as Action

        try {
            action.run()
        } catch (e: Throwable) {
            observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.fromRunnable(Functions.EMPTY_RUNNABLE))
            observer.onError(e)

            return NoOpObserver()
        }

        return observer
    }

    override fun bind(item: Any?, view: ItemView?) {
        val presenter = first as StatsPresenter
        val strings = second as AppStrings
        val entry = item as StatEntry
        val holder = view as StatViewHolder
        val formatters = presenter.formatters
        val value = entry.value

        // Picks the row by the ordinal of entry.type, and ordinals outside 0 to 3 leave both title
        // and value untouched.
        when (Ordinals.ordinal(entry.type)) {
            0 -> {
                holder.title.setText(strings.amountTitle())

                val change = value as Tuple<*, *>
                var money = change.first as Money?
                val positive = change.second as Boolean
                var text: String? = null

                // A null money sets the value text to null. With amount 12345 and positive true,
                // the text is a plus sign, 123.45 formatted for the currency, a space and the
                // currency code. With positive false the amount on the copy is negated, so -500
                // shows as 5.0 formatted with no prefix.
                if (money != null) {
                    val builder = StringBuilder()

                    if (positive) {
                        builder.append("+")
                    } else {
                        money = money.copy()
                        money.amount = -money.amount!!
                    }

                    // amount is kept in hundredths
                    val amount = money.amount?.let { it / 100.0 }

                    text = builder
                        .append(formatters.getCurrencyFormatter().f.format(amount, money.currency))
                        .append(' ')
                        .append(MoneyUtils.currencyCode(money.currency))
                        .toString()
                }

                holder.value.setText(text)
            }
            1 -> {
                holder.title.setText(strings.dateTitle())
                holder.value.setText(formatters.getDateFormats().dateFormat.format(value as Long))
            }
            2 -> {
                holder.title.setText(strings.timeTitle())
                holder.value.setText(formatters.getDateFormats().timeFormat.format(value as Long))
            }
            3 -> {
                holder.title.setText(strings.totalTitle())
                holder.value.setText(formatters.getCurrencyFormatter().format(value as Money))
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val rootView = first as ViewGroup
        val updatePaddingTo = second as View

        // The root view handles the insets first, and its result decides the return value below.
        val result = ViewCompat.onApplyWindowInsets(rootView, insets)

        // The bottom padding is the keyboard inset above the system bars and is never negative:
        // IME 900 and bars 48 give 852, and with the keyboard hidden 0 minus 48 is coerced to 0.
        val insetsBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val systemBarsBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        updatePaddingTo.setPadding(
            updatePaddingTo.paddingLeft,
            updatePaddingTo.paddingTop,
            updatePaddingTo.paddingRight,
            (insetsBottom - systemBarsBottom).coerceAtLeast(0),
        )

        return if (result.isConsumed) WindowInsetsCompat.CONSUMED else result
    }
}
