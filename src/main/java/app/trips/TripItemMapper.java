/*
 * Turns each order tracker into a TransactionItem row. It builds the row from the tracker, the row
 * texts and the currency formatter that the mapper was given.
 */
package app.trips;

import app.format.CurrencyFormatter;
import app.orders2.TransactionItem;
import java.util.function.Function;
import localization.Settings2;
import ordertracking.OrderTracker;

/** Maps an order tracker to its list row. */
public final class TripItemMapper implements Function<Object, Object> {
    public final int kind;
    /** The texts of the rows, a localization.Settings2. */
    public final Object settings;
    public final CurrencyFormatter currencyFormatter;

    public TripItemMapper(int kind, Object settings, CurrencyFormatter currencyFormatter) {
        this.kind = kind;
        this.settings = settings;
        this.currencyFormatter = currencyFormatter;
    }

    @Override
    public final Object apply(Object item) {
        // The item must be an OrderTracker and settings a localization.Settings2, or the casts
        // throw ClassCastException.
        return new TransactionItem(currencyFormatter, (OrderTracker) item, (Settings2) settings);
    }
}
