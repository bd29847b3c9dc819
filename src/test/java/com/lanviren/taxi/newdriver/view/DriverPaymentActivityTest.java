/*
 * Robolectric tests that drive the payment page through real screen changes. The application's
 * session receives server messages through DriverOnTheWayControllerTest.deliver, and the main
 * screen starts first the on-the-way screen and then the payment page. The tests build each page
 * from the intent the main screen started, then read its views and the requests the session's
 * outgoing stream has put into sent. tripEndingWith covers the whole path from sign-in to the
 * payment page and keeps the page's controller, so a test can recreate the page. The final test
 * instead opens the page for a result through the navigator's load, and checks what closing the
 * page hands back.
 */
package com.lanviren.taxi.newdriver.view;

import static app.driver.ontheway.DriverOnTheWayControllerTest.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Currency;
import api.payment.Location;
import api.payment.Money;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.base.ResultMapper;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.format.CurrencyFormatter;
import app.format.FormatterContext;
import app.orders.OrderRef;
import app.payments.PaymentAction;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderInfo;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.PriceStep;
import app.protobuf.schema.SamplingConfig;
import app.protobuf.schema.TripSummary;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.R;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import proto.ConfirmPriceRequest;
import proto.PayRequest;
import proto.PricingMode;

/** The payment page at a trip's end, opened from the main screen, every server message sent as bytes. */
@RunWith(RobolectricTestRunner.class)
public class DriverPaymentActivityTest {
    /**
     * Fixed epoch milliseconds for the taximeter start and the location fixes, so the time part of
     * the fare is exact: fixes at START, +30 s and +60 s make the 60 seconds priced in the first
     * test.
     */
    private static final long START = 1_700_000_000_000L;
    /**
     * The application's session; every deliver, subscribe and connection change in this class goes
     * through it.
     */
    private final DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
    /**
     * Filled by the outgoing subscription in tripEndingWith; tests read its last element as the
     * request that a click has just sent.
     */
    private final List<Object> sent = new ArrayList<>();
    private DriverMainActivity main;
    /**
     * Kept so that a test can recreate the page the way a rotation would.
     */
    private ActivityController<DriverPaymentActivity> pageController;

    /** The trip's order as the server sends it: a tariff of 300, 1 a second and 100 a km, and its taximeter. */
    private static OrderEnvelope order(OrderStatus status) {
        // Starts from the other test class's order for the status and adds the tariff and
        // taximeter by changing envelope.order in place.
        OrderEnvelope envelope = DriverOnTheWayControllerTest.order(status);
        OrderData order = envelope.order;
        order.batchConfig = new BatchConfig();
        order.batchConfig.settingVersion = 1f;
        order.batchConfig.basePrice = 300;
        order.batchConfig.durationRate = 1;
        order.batchConfig.distanceRate = 100;
        order.taximeter = new SamplingConfig();
        // The chained assignment sets both rate and settingVersion to 1f.
        order.taximeter.rate = order.taximeter.settingVersion = 1f;
        order.taximeter.startTime = START;
        // A mutable list holding one default step, which the taximeter starts from.
        order.taximeter.steps = new ArrayList<>(Arrays.asList(new PriceStep()));
        // The two methods behind the pay_cash and pay_terminal buttons that the tests expect.
        order.details.paymentMethods = List.of(PaymentMethod.CASH, PaymentMethod.TERMINAL);
        order.extras = new OrderData.Extras();
        return envelope;
    }

    private static Location fix(double latitude, long time) {
        // Longitude stays at 13.40, so only latitude moves: 0.009 degrees north is about 1.001 km.
        Location fix = new Location(latitude, 13.40, time);
        fix.time = time;
        return fix;
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so that view updates and started activities
        // exist before the next step reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Money eur(long amount) {
        return new Money(amount, Currency.EUR);
    }

    private CurrencyFormatter money() {
        // Expected texts come from the app's own formatter, so the asserts do not depend on the
        // symbols or locale it uses.
        return ((FormatterContext) session.serviceState).getCurrencyFormatter();
    }

    /**
     * A driver of a euro region drives the trip: a minute and about one km (0.009 degrees north) of
     * fixes, with the server's copy of the running order between them, finishes it, and the server
     * sends the order as it ends; the main screen opens its payment.
     */
    private DriverPaymentActivity tripEndingWith(OrderEnvelope end) {
        // Sign-in, the EUR profile and the connection all come before any screen is built.
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult profile = new ChannelsResult();
        profile.currency = Currency.EUR;
        deliver(session, profile);
        session.setConnected(true);
        // Subscribed only after connecting, so sent holds just the messages from this point on.
        session.outgoing.subscribe(sent::add);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The first TRANSFERRING order makes the main screen start the on-the-way screen; idle
        // lets that start happen before its intent is read.
        deliver(session, order(OrderStatus.TRANSFERRING));
        idle();
        DriverOnTheWayActivity trip = Robolectric.buildActivity(DriverOnTheWayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Two fixes 30 s apart, from 52.520 to 52.5245; the third fix, at 52.529 and +60 s, brings
        // the trip to 0.009 degrees and 60 s.
        session.onLocations(Arrays.asList(fix(52.520, START), fix(52.5245, START + 30_000)));
        deliver(session, order(OrderStatus.TRANSFERRING));
        session.onLocations(Arrays.asList(fix(52.529, START + 60_000)));
        // The trip screen's main action finishes the trip.
        trip.findViewById(R.id.main_action_button).performClick();
        idle();
        deliver(session, new UpdateMessage());
        // The update signal comes before the ending order; after idle, the main screen has started
        // the payment page.
        deliver(session, end);
        idle();
        Intent payment = shadowOf(main).getNextStartedActivity();
        // Fails unless the intent resolves to an activity declared in the manifest; buildActivity
        // alone would not check that.
        assertNotNull(main.getPackageManager().resolveActivity(payment, 0));
        // setup runs the page through create, start and resume; the controller is stored for a
        // later recreate.
        pageController = Robolectric.buildActivity(DriverPaymentActivity.class, payment).setup();
        return pageController.get();
    }

    /** The order the server asks to be paid: its costs, the change to give in cash. */
    private DriverPaymentActivity paymentWithCosts() {
        OrderEnvelope paying = order(OrderStatus.PAYMENT);
        // With change to give, a cash payment needs the change_given step before anything is sent.
        paying.order.giveChange = true;
        TripSummary costs = paying.order.costs = new TripSummary();
        costs.time = 60_000L;
        // One Money of 1260 is shared by three fields; the page shows it as the primary amount.
        costs.tripCost = costs.totalCost = costs.reviewTotal = eur(1260L);
        costs.deliveryCost = eur(150L);
        costs.surcharge = eur(200L);
        // A bare long; the secondary field still shows it as 1000 in euros.
        costs.driverPayment = 1000L;
        return tripEndingWith(paying);
    }

    private boolean shown(Activity page, int viewId) {
        // True only for VISIBLE, so both INVISIBLE and GONE count as hidden.
        return page.findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    /** Priced by the app's taximeter; the driver may change the total, so confirms it. */
    private static OrderEnvelope review() {
        OrderEnvelope review = order(OrderStatus.REVIEW_SUMMARY);
        // Together with REVIEW_SUMMARY and extraCostAllowed, this makes the page ask for
        // confirm_total rather than offer payment.
        review.order.details.pricingMode = PricingMode.DISABLED;
        review.order.details.extraCostAllowed = true;
        return review;
    }

    @Test
    public void theCountedFareShowsInTheRegionsCurrencyIsConfirmedAndThenOffersThePaymentMethods() {
        DriverPaymentActivity page = tripEndingWith(review());

        // 300 + 60 s at 1 + 1.001 km at 100.
        assertEquals(money().format(eur(460L)), ((TextView) page.findViewById(R.id.primary_field)).getText().toString());
        assertTrue(shown(page, R.id.confirm_total) && !shown(page, R.id.pay_cash) && !shown(page, R.id.pay_terminal));
        page.findViewById(R.id.confirm_total).performClick();
        // A ClassCastException here means the last message the click left in sent was not a
        // confirmation.
        ConfirmPriceRequest confirm = (ConfirmPriceRequest) sent.get(sent.size() - 1);
        // The id of the order the trip ran.
        assertEquals(new Channel(1, 5), confirm.orderId);
        assertEquals(eur(460L), confirm.amount);

        // The server takes the total: the order is to be paid, and its update signal moves the page on.
        deliver(session, order(OrderStatus.PAYMENT));
        deliver(session, new UpdateMessage());
        assertTrue(!shown(page, R.id.confirm_total) && shown(page, R.id.pay_cash) && shown(page, R.id.pay_terminal));
    }

    @Test
    public void afterATurnOnlyTheNewPageShowsWhatTheServerSends() {
        // recreate destroys the first instance and builds a new one from the same intent, as a
        // configuration change does.
        DriverPaymentActivity old = tripEndingWith(review());
        DriverPaymentActivity turned = pageController.recreate().get();

        deliver(session, order(OrderStatus.PAYMENT));
        deliver(session, new UpdateMessage());
        // The destroyed page's views stay as they were, so it no longer follows the session's
        // messages.
        assertTrue(shown(turned, R.id.pay_cash) && !shown(old, R.id.pay_cash));
    }

    @Test
    public void toBePaidTheOrdersCostsShowAndCashIsTakenOnceTheChangeIsGiven() {
        DriverPaymentActivity page = paymentWithCosts();

        assertEquals(money().format(eur(1260L)), ((TextView) page.findViewById(R.id.primary_field)).getText().toString());
        String costs = ((TextView) page.findViewById(R.id.secondary_field)).getText().toString();
        // Four lines joined by newlines, in a fixed order: total, delivery, surcharge and driver
        // payment.
        assertEquals("Total " + money().format(eur(1260L)) + "\nDelivery " + money().format(eur(150L))
                + "\nSurcharge " + money().format(eur(200L)) + "\nDriver payment " + money().format(eur(1000L)), costs);
        assertTrue(shown(page, R.id.pay_cash) && shown(page, R.id.pay_terminal) && !shown(page, R.id.confirm_total));

        // The count before the click shows that the cash tap alone sends nothing while change is
        // still owed.
        int before = sent.size();
        page.findViewById(R.id.pay_cash).performClick();
        assertEquals(before, sent.size());
        assertTrue(shown(page, R.id.change_given));
        // Confirming the change sends the cash payment for the full 1260.
        page.findViewById(R.id.change_given).performClick();
        PayRequest pay = (PayRequest) sent.get(sent.size() - 1);
        assertEquals(PaymentMethod.CASH, pay.method);
        assertEquals(eur(1260L), pay.amount);
    }

    @Test
    public void theTerminalPaymentGoesOutForTheOrdersTotal() {
        DriverPaymentActivity page = paymentWithCosts();

        // Unlike cash, the terminal button sends the payment at once, with no change step.
        page.findViewById(R.id.pay_terminal).performClick();
        PayRequest pay = (PayRequest) sent.get(sent.size() - 1);
        assertEquals(new Channel(1, 5), pay.orderId);
        assertEquals(PaymentMethod.TERMINAL, pay.method);
        assertEquals(eur(1260L), pay.amount);
    }

    /**
     * A minimal PAYMENT order built from scratch, without a trip; code is the reference the
     * navigator looks orders up by, and the fare carries no currency.
     */
    private static OrderEnvelope order(int id, String code, long fare) {
        OrderEnvelope envelope = new OrderEnvelope();
        OrderData order = envelope.order = new OrderData();
        order.id = new Channel(1, id);
        order.status = OrderStatus.PAYMENT;
        order.details = new orders.OrderDetails(null, null, null);
        order.details.paymentMethods = List.of(PaymentMethod.CASH);
        order.data = new OrderInfo.Data();
        order.data.details = new app.protobuf.schema.OrderDetails();
        order.data.details.code = code;
        order.extras = new OrderData.Extras();
        order.timeline = new OrderData.Timeline();
        order.batchConfig = new BatchConfig();
        order.taximeter = new SamplingConfig();
        order.payment = new PaymentFlags();
        order.payment.active = true;
        // A null currency; the fare assert below formats with the same null currency.
        order.payment.amount = new Money(fare, null);
        return envelope;
    }

    @Test
    public void showsTheFareOfTheOrderItsCodeNamesAndEndsTheCodeWhenClosed() {
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        // Two payable orders, so the page must pick the one whose code, A8, was asked for.
        deliver(session, order(7, "A7", 900L));
        deliver(session, order(8, "A8", 1250L));
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository screens = (DriverOrdersRepository) main.presenter.getNavigator();
        // A one-element array, because the lambda cannot assign to a local variable.
        Object[] result = new Object[1];
        // As the on-the-way screen's payment action files it.
        screens.load(this, new ResultMapper(19, screens, new OrderRef("A8")), new PaymentAction(screens, 0))
                .subscribe(r -> result[0] = r);
        // Gives both the intent and the request code, and the request code is the key screenFor is
        // checked with at the end.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        DriverPaymentActivity page = Robolectric.buildActivity(DriverPaymentActivity.class, started.intent).setup().get();

        // The controller's order flow holds order 8, not order 7, which arrived first.
        assertEquals(new Channel(1, 8), page.controller.orderFlow.getOrder().id);
        assertEquals(money().format(new Money(1250L, null)), ((TextView) page.findViewById(R.id.primary_field)).getText().toString());

        // Closing the payment ends the code with the order's ref and the page.
        page.findViewById(R.id.close_payment).performClick();
        // Closing finishes with RESULT_OK, hands the order's ref A8 to load's subscriber and
        // removes the screen stored under the request code.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("A8", ((OrderRef) result[0]).code);
        assertNull(screens.screenFor(started.requestCode));
    }
}
