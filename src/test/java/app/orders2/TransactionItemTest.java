/*
 * Tests how the trip list's row mapper turns an order tracker into a TransactionItem: its
 * subtitle, view state, date, first and last route, route count and id. Each test builds OrderData
 * through order(), wraps it in an envelope and tracker, and maps it with the app's string
 * resources and currency formatter, so expected texts come from those resources. Paid orders show
 * the fare and unpaid ones a fixed text. Cancellation fees and penalties depend on who cancelled.
 * Row identity follows the order id, while content follows the texts.
 */
package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import api.payment.Route;
import app.format.CurrencyFormatter;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.PaymentFlags;
import app.strings.AndroidResourceStrings;
import app.trips.TripItemMapper;
import app.ui.contract.ViewState;
import java.util.ArrayList;
import java.util.Arrays;
import ordertracking.OrderTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import timesync.TimeSyncer;

@RunWith(RobolectricTestRunner.class)
public class TransactionItemTest {
    /**
     * A fixed pickup time written into every summary; each row's date must equal it.
     */
    private static final long PICKED_UP_AT = 1_700_000_000_000L;
    /**
     * Three distinct route objects, so identity checks can tell the first, middle and last apart.
     */
    private final Route pickup = new Route();
    private final Route stop = new Route();
    private final Route dropOff = new Route();

    /** The trip list's row mapper as ScreenPresenter builds it: the app's texts and formatter. */
    private final TripItemMapper rows = new TripItemMapper(1,
            new AndroidResourceStrings(RuntimeEnvironment.getApplication().getResources()), new CurrencyFormatter());

    /**
     * Every order gets the id Channel(1, 2) and empty Terms, so each test sets only the fee or
     * penalty fields it needs.
     */
    private OrderData order(OrderStatus status, Route... routes) {
        OrderData order = new OrderData();
        order.id = new Channel(1, 2);
        order.status = status;
        order.summary = new OrderSummary();
        order.summary.timestamp = PICKED_UP_AT;
        order.summary.routes = new ArrayList<>(Arrays.asList(routes));
        order.terms = new OrderData.Terms();
        return order;
    }

    private TransactionItem row(OrderData order) {
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        // Each row gets a fresh TimeSyncer, and the mapper's result is cast, so a mapper that
        // returns another item type fails here.
        return (TransactionItem) rows.apply(new OrderTracker(new TimeSyncer(), envelope));
    }

    private static Money eur(long cents) {
        // Amounts are in cents: 1250 formats as 12.50 EUR, and 500 as 5 EUR, with no decimals when
        // there are no cents.
        return new Money(cents, Currency.EUR);
    }

    @Test
    public void finishedOrderRowShowsItsFareTimeAndEnds() {
        OrderData order = order(OrderStatus.FINISHED_PAID, pickup, stop, dropOff);
        order.payment = new PaymentFlags();
        order.payment.amount = eur(1250);
        TransactionItem item = row(order);
        assertEquals("12.50 EUR", item.subtitle);
        assertEquals(ViewState.SUCCESS, item.status);
        assertEquals(Long.valueOf(PICKED_UP_AT), item.date);
        // credit is the first route and debit the last, skipping the middle stop, while position
        // counts all three routes.
        assertSame(pickup, item.credit);
        assertSame(dropOff, item.debit);
        assertEquals(3, item.position);
        assertSame(order.id, item.account);
    }

    @Test
    public void unpaidCancelledAndChargedOrdersShowTheirOwnTextAndState() {
        OrderData unpaid = order(OrderStatus.FINISHED_UNPAID, pickup, dropOff);
        unpaid.payment = new PaymentFlags();
        unpaid.payment.amount = eur(1250);
        TransactionItem item = row(unpaid);
        // An unpaid finish shows a fixed text instead of the 12.50 fare and stays in the NORMAL
        // state.
        assertEquals("Not paid", item.subtitle);
        assertEquals(ViewState.NORMAL, item.status);

        // A passenger who did not go pays the cancellation fee; the driver's order stays a success.
        OrderData notGoing = order(OrderStatus.CANCELLED_NO_TAXI, pickup, dropOff);
        notGoing.terms.cancelFeeEnabled = true;
        notGoing.terms.cancellationFee = eur(500);
        item = row(notGoing);
        assertEquals("5 EUR", item.subtitle);
        assertEquals(ViewState.SUCCESS, item.status);

        // The same fee on a driver cancellation is not shown: the row says Cancelled and is in the
        // ERROR state.
        OrderData byDriver = order(OrderStatus.CANCELLED_BY_DRIVER, pickup, dropOff);
        byDriver.terms.cancelFeeEnabled = true;
        byDriver.terms.cancellationFee = eur(500);
        item = row(byDriver);
        assertEquals("Cancelled", item.subtitle);
        assertEquals(ViewState.ERROR, item.status);

        // A penalty the driver pays is shown as a debit, before any fare.
        byDriver.terms.penalty = eur(1250);
        // The 1250-cent penalty, with a minus sign, replaces the Cancelled text on the same order.
        assertEquals("-12.50 EUR", row(byDriver).subtitle);
    }

    @Test
    public void rowsOfOneOrderAreOneItemWhoseContentFollowsItsTexts() {
        OrderData order = order(OrderStatus.FINISHED_PAID, pickup, dropOff);
        // The same OrderData is mapped before and after a status change. The id stays the same, so
        // the rows are one item, but the changed subtitle makes their content differ.
        TransactionItem before = row(order);
        order.status = OrderStatus.FINISHED_UNPAID;
        TransactionItem after = row(order);
        assertTrue(after.isSameItem(before));
        assertFalse(after.isContentSame(before));
        assertTrue(row(order).isContentSame(after));
        // A new id makes a different item, even though nothing else changed.
        order.id = new Channel(3, 4);
        assertFalse(row(order).isSameItem(after));
    }
}
