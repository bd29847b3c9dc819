/*
 * Runs the driver's trip page inside the real application. assigned() signs the driver in, opens
 * the main activity, delivers an order and builds the trip activity from the intent the main
 * screen starts. Server messages go in through deliver(), which the other test classes call as
 * well. The requests the page sends are read from sent, and RxJava errors are gathered in errors,
 * which must stay empty. The tests click views, pick items in the latest dialog and run the main
 * looper with idle() before each check.
 */
package app.driver.ontheway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.app.AlertDialog;
import api.payment.BaseMessage;
import api.payment.Channel;
import api.payment.Location;
import api.payment.Route;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderRequest;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import serialization.MessageParser;

/** The driver's trip from the main screen: the assigned order's page and its status steps through the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverOnTheWayControllerTest {
    /**
     * The order's id, which is also its channel; the page's requests are expected to carry it.
     */
    private static final Channel ID = new Channel(1, 5);
    /**
     * RxJava errors, routed here by assigned(); each test ends by asserting this list is empty.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity main;
    /**
     * Kept so tests can destroy the trip activity and build it again.
     */
    private org.robolectric.android.controller.ActivityController<DriverOnTheWayActivity> trip;

    /**
     * Clears the error handler that assigned() installs, so it does not carry into later tests.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * The default order under ID, for the first passenger.
     */
    public static OrderEnvelope order(OrderStatus status) {
        return order(ID, "Ann", status);
    }

    /**
     * The order id doubles as its channel. The single pickup at 52.52, 13.40 gives the points list
     * one row and the page one pickup marker, and the note's phone number is what the linked call
     * button dials.
     */
    public static OrderEnvelope order(Channel id, String passenger, OrderStatus status) {
        OrderData order = new OrderData();
        order.id = id;
        order.channel = id;
        order.status = status;
        order.summary = new OrderSummary();
        Route pickup = new Route();
        pickup.location = new Location(52.52, 13.40, null);
        order.summary.routes = new ArrayList<>(Collections.singletonList(pickup));
        order.timeline = new OrderData.Timeline();
        order.timeline.steps = new ArrayList<>();
        order.config = new BatchConfig();
        order.details = new orders.OrderDetails(id, new orders.OrderDetails.Info(pickup.location,
                new orders.OrderNote("+49301234")), null);
        order.passenger = new orderdata.OrderData(passenger, null, new orders.OrderContainer(pickup));
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        return envelope;
    }

    /** The server's message, as the connection hands its bytes to the session. */
    public static void deliver(DriverSession session, proto.ProtoMessage message) {
        // Writes the message to bytes and parses them back, so the session gets the same input a
        // connection would hand it. The assertion fails when handleMessage does not accept the
        // message, and an IOException becomes an AssertionError so callers need not declare it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            message.writeTo(new ProtoAdapter(out), false, null);
            assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper's pending tasks, so posted UI work is done before the next check.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in driver on the main screen; the server assigns the order and its page opens. */
    private DriverOnTheWayActivity assigned(OrderEnvelope order) {
        // Installed first, so errors from any later step land in errors.
        RxJavaPlugins.setErrorHandler(errors::add);
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        // The session is connected and its outgoing requests are recorded before the main screen
        // opens.
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        deliver(session, order);
        idle();
        // The main screen reacts to the order by starting the trip page; resolving the intent
        // checks that it names a declared activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        trip = Robolectric.buildActivity(DriverOnTheWayActivity.class, started).setup();
        return trip.get();
    }

    /**
     * The cast fails if the id belongs to a view that is not a TextView.
     */
    private static String text(DriverOnTheWayActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void assignedOrderOpensItsPageAndEachStepGoesOutAndTheReplyMovesThePageOn() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.STARTED));
        assertEquals("Ann", text(page, R.id.passenger_name));
        // One row, because the order has only its pickup route.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.points_list)).getAdapter().getItemCount());
        // The pickup is marked on the page's map.
        boolean pickupMarked = false;
        for (com.google.android.gms.maps.model.Marker marker : com.lanviren.taxi.android.presentation.BaseMapFragment.of(page).map.markers) {
            // A marker counts only if it is placed at the pickup's latitude and is visible.
            pickupMarked |= marker.getPosition() != null && marker.getPosition().latitude == 52.52 && marker.isVisible();
        }
        assertTrue(pickupMarked);
        // Kept to show that the button's label changes after the steps.
        String first = text(page, R.id.main_action_button);

        OrderStatus[] steps = {OrderStatus.ARRIVED, OrderStatus.TRANSFERRING};
        // Each click sends an OrderRequest for ID with the next status. The test then plays the
        // server's update and the order at that status before checking the page's status.
        for (OrderStatus next : steps) {
            page.findViewById(R.id.main_action_button).performClick();
            idle();
            OrderRequest request = (OrderRequest) sent.get(sent.size() - 1);
            assertEquals(ID, request.channel);
            assertEquals(next, request.status);
            deliver(session, new UpdateMessage());
            deliver(session, order(next));
            idle();
            assertEquals(next, page.presenter.orderStatus);
        }
        // After ARRIVED and TRANSFERRING, the button carries the finish title.
        assertEquals(page.presenter.serviceState.strings().finishTitle(), text(page, R.id.main_action_button));
        assertTrue(!first.equals(text(page, R.id.main_action_button)));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aFixOfTheDriverDrawsTheRouteFromThereToTheOrdersLastStop() {
        OrderEnvelope order = order(OrderStatus.STARTED);
        Route dropoff = new Route();
        dropoff.location = new Location(52.53, 13.41, null);
        // A drop-off at 52.53 becomes the last stop, after the pickup at 52.52.
        order.order.summary.routes.add(dropoff);
        DriverOnTheWayActivity page = assigned(order);

        session.onLocations(Collections.singletonList(new Location(52.50, 13.38, 1000L)));
        idle();
        List<Double> drawn = new ArrayList<>();
        for (com.google.android.gms.maps.model.Polyline line : com.lanviren.taxi.android.presentation.BaseMapFragment.of(page).map.lines) {
            for (com.google.android.gms.maps.model.LatLng point : line.getPoints()) {
                drawn.add(point.latitude);
            }
        }
        // The drawn points run from the driver's 52.50 to the last stop's 52.53; the pickup's
        // 52.52 is not among them.
        assertEquals(java.util.Arrays.asList(52.50, 52.53), drawn);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * Clicks the button, picks the item at the given index in the latest dialog, and returns the
     * activity started from the page, or null if none was started.
     */
    private Intent tapAndChoose(DriverOnTheWayActivity page, int button, int choice) {
        page.findViewById(button).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        idle();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void navigationAppsShareAndTheLinkedOrdersCallStartTheirIntents() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.STARTED));
        // Google Maps (the first of the navigation apps) drives to the pickup.
        Intent navigation = tapAndChoose(page, R.id.navigate_button, 0);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The pickup's 13.40 is written as 13.4 in the link.
        assertEquals("google.navigation:q=52.52,13.4&mode=d", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        // Waze, the second.
        assertTrue(tapAndChoose(page, R.id.navigate_button, 1).getDataString().startsWith("waze://?ll=52.52,13.4"));

        // Without the order's chat the passenger's contact is shared.
        page.findViewById(R.id.message_button).performClick();
        // With no chat for the order, the message button opens a chooser wrapped around a send
        // intent.
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A second started order during the trip is the linked one, shown beside the first; its call button dials.
        deliver(session, order(new Channel(1, 6), "Bob", OrderStatus.STARTED));
        idle();
        // The linked order's passenger shows in its own field, while the first order's passenger
        // stays in place.
        assertEquals("Bob", text(page, R.id.linked_passenger_name));
        assertEquals("Ann", text(page, R.id.passenger_name));
        Intent call = tapAndChoose(page, R.id.linked_phone_button, 0);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dialed number is the one in the order's note, with its plus sign percent-encoded as
        // %2B.
        assertEquals("tel:%2B49301234", call.getDataString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /**
     * The linked order's id, which is also its channel.
     */
    private static final Channel LINKED = new Channel(1, 6);

    /** During the trip the server starts a second order, Bob's, picked up at 52.60: the linked one, shown in the details. */
    private DriverOnTheWayActivity withLinkedOrder() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.STARTED));
        OrderEnvelope linked = order(LINKED, "Bob", OrderStatus.STARTED);
        // The linked pickup is moved to 52.60, so its marker can be told apart from the first
        // order's marker at 52.52.
        linked.order.summary.routes.get(0).location = new Location(52.60, 13.50, null);
        deliver(session, linked);
        idle();
        // The header's tap opens the trip's details, the linked order's among them.
        page.findViewById(R.id.header_button).performClick();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.linked_order_panel).getVisibility());
        // Exactly one marker sits at the linked pickup once the details are open.
        assertEquals(1, linkedPickupMarkers(page));
        return page;
    }

    /**
     * Counts markers at the linked pickup's latitude, visible or not.
     */
    private static int linkedPickupMarkers(DriverOnTheWayActivity page) {
        int count = 0;
        for (com.google.android.gms.maps.model.Marker marker : com.lanviren.taxi.android.presentation.BaseMapFragment.of(page).map.markers) {
            count += marker.getPosition() != null && marker.getPosition().latitude == 52.60 ? 1 : 0;
        }
        return count;
    }

    /**
     * Delivers the server's notice that the linked order ended; reason may be null.
     */
    private void linkedOrderEnds(app.protobuf.schema.FareDetails reason) {
        app.protobuf.schema.OrderUpdated ended = new app.protobuf.schema.OrderUpdated();
        ended.orderId = LINKED;
        ended.reason = reason;
        deliver(session, ended);
        idle();
    }

    /**
     * Compares the latest dialog's title and message with the given string resources.
     */
    private static void noticeShows(DriverOnTheWayActivity page, int title, int message) {
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(title), shadowOf(notice).getTitle().toString());
        assertEquals(page.getString(message), shadowOf(notice).getMessage().toString());
    }

    @Test
    public void theLinkedOrderEndedWithAReasonShowsWhyOnTheTripPage() {
        DriverOnTheWayActivity page = withLinkedOrder();
        // DISPOSED_REASON_B brings its own message under the disposed title.
        linkedOrderEnds(app.protobuf.schema.FareDetails.DISPOSED_REASON_B);
        noticeShows(page, R.string.linked_order_disposed_title, R.string.disposed_reason_b);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theLinkedOrderEndedWithoutAReasonLeavesThePageAndItsMap() {
        DriverOnTheWayActivity page = withLinkedOrder();
        // With a null reason, the linked panel hides and its pickup marker goes, while the first
        // order stays on the page.
        linkedOrderEnds(null);
        assertEquals(View.GONE, page.findViewById(R.id.linked_order_panel).getVisibility());
        assertEquals(0, linkedPickupMarkers(page));
        assertEquals("Ann", text(page, R.id.passenger_name));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theServerCancellingTheLinkedOrderShowsItOnTheTripPage() {
        DriverOnTheWayActivity page = withLinkedOrder();
        // The cancelled status reaches the page as an order update for LINKED and brings up the
        // cancel notice.
        deliver(session, order(LINKED, "Bob", OrderStatus.CANCELLED_BY_DISPATCHER));
        idle();
        noticeShows(page, R.string.linked_order_cancelled_title, R.string.cancelled_by_dispatcher_message);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aMessageOfTheLinkedOrderShowsItsMarker() {
        DriverOnTheWayActivity page = withLinkedOrder();
        View marker = page.findViewById(R.id.waiting_fee_label);
        // The label stays hidden until a message arrives on the linked order's channel.
        assertEquals(View.GONE, marker.getVisibility());
        schema.Message message = new schema.Message();
        message.id = new api.payment.ExternalId("m1");
        message.channel = LINKED;
        message.text = "at the corner";
        message.time = 100;
        // The message's channel is LINKED, which ties it to the linked order.
        deliver(session, message);
        idle();
        assertEquals(View.VISIBLE, marker.getVisibility());
        assertNotNull(marker.getBackground());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void cancelWithAReasonSendsTheCancelAndTheServersCancelClosesThePage() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.ARRIVED));
        page.findViewById(R.id.cancel_button).performClick();
        idle();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // The reasons dialog lists the passenger's no-show first; picking it sends the cancel
        // status for ID.
        assertEquals("Cancel order", shadowOf(reasons).getTitle().toString());
        assertEquals("The passenger did not come", shadowOf(reasons).getItems()[0].toString());
        shadowOf(reasons).clickOnItem(0);
        idle();
        OrderRequest request = (OrderRequest) sent.get(sent.size() - 1);
        assertEquals(ID, request.channel);
        assertEquals(OrderStatus.CANCELLED_NO_PASSENGER, request.status);

        // The server's update, followed by the cancelled order, finishes the page.
        deliver(session, new UpdateMessage());
        deliver(session, order(OrderStatus.CANCELLED_NO_PASSENGER));
        idle();
        assertTrue(page.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void sosOnTheTripPageDialsTheOneNumberOrOpensThePickerForTwo() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.STARTED));
        View sos = page.findViewById(R.id.sos_button);
        // Hidden while no SOS number is known.
        assertEquals(View.GONE, sos.getVisibility());
        // The company's SOS number comes with the profile (405): one number dials at once.
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.sos = "112";
        deliver(session, profile);
        idle();
        assertEquals(View.VISIBLE, sos.getVisibility());
        sos.performClick();
        idle();
        // A single number dials at once, without a picker.
        assertEquals("tel:112", shadowOf(page).getNextStartedActivity().getDataString());

        // The driver's own SOS contact comes with the settings (408): two numbers open the picker.
        app.protobuf.schema.ChannelsDataHolder settings = new app.protobuf.schema.ChannelsDataHolder();
        settings.channel = "+201000000000";
        deliver(session, settings);
        idle();
        sos.performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("+201000000000", shadowOf(picker).getItems()[1].toString());
        // With two numbers the picker holds three items, with the driver's number at index 1;
        // choosing it dials that number.
        assertEquals(3, shadowOf(picker).getItems().length);
        shadowOf(picker).clickOnItem(1);
        idle();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+201000000000", dial.getDataString());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void cancelThatCostsTheDriverAFeeIsSentAgainOnceTheDriverConfirmsIt() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.ARRIVED));
        page.findViewById(R.id.cancel_button).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        OrderRequest first = (OrderRequest) sent.get(sent.size() - 1);
        assertEquals(OrderStatus.CANCELLED_NO_PASSENGER, first.status);
        // The first cancel goes out with active false.
        assertTrue(!first.active);

        // The server refuses it: the cancel costs the driver a fee.
        app.protobuf.schema.ConfirmationResult refusal = new app.protobuf.schema.ConfirmationResult();
        refusal.hasFee = true;
        refusal.fee = new api.payment.Money(500L, api.payment.Currency.EUR);
        deliver(session, refusal);
        idle();
        AlertDialog fee = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(fee).getTitle().toString().startsWith("A fee of"));
        // The fee dialog by itself sends nothing: the last request is still the first cancel.
        assertEquals(first, sent.get(sent.size() - 1));
        shadowOf(fee).clickOnItem(0);
        idle();
        OrderRequest confirmed = (OrderRequest) sent.get(sent.size() - 1);
        assertEquals(OrderStatus.CANCELLED_NO_PASSENGER, confirmed.status);
        // Confirming resends the same status with active true.
        assertTrue(confirmed.active);

        deliver(session, new UpdateMessage());
        deliver(session, order(OrderStatus.CANCELLED_NO_PASSENGER));
        idle();
        assertTrue(page.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void backToTripFromTheMainScreenOpensTheRunningOrdersPageAgain() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.ARRIVED));
        page.onBackPressed();
        idle();
        assertTrue(page.isFinishing());
        trip.pause().stop().destroy();
        // With the trip page destroyed, a session-ready message makes the main screen show the
        // view bound at parts index 10.
        deliver(session, new api.payment.SessionReadyMessage());
        idle();
        // The view bound at parts index 10 is the one the test clicks to return to the trip.
        View back = ((binder.ActionBinder) main.parts[10].getValue()).view;
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        idle();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertNotNull(again);
        // The intent from the main screen rebuilds a trip page that shows the same order.
        DriverOnTheWayActivity reopened = Robolectric.buildActivity(DriverOnTheWayActivity.class, again).setup().get();
        assertEquals("Ann", text(reopened, R.id.passenger_name));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void backToTripDuringTheReviewShowsTheTripPageUntilTheDriverLeavesIt() {
        DriverOnTheWayActivity page = assigned(order(OrderStatus.ARRIVED));
        page.onBackPressed();
        idle();
        trip.pause().stop().destroy();
        // The trip ends; the driver leaves the payment page that opens, then goes back to the trip.
        OrderEnvelope review = order(OrderStatus.REVIEW_SUMMARY);
        review.order.extras = new OrderData.Extras();
        review.order.batchConfig = new BatchConfig();
        review.order.batchConfig.settingVersion = 1f;
        review.order.taximeter = new app.protobuf.schema.SamplingConfig();
        review.order.taximeter.rate = review.order.taximeter.settingVersion = 1f;
        review.order.taximeter.steps = new ArrayList<>(Collections.singletonList(new app.protobuf.schema.PriceStep()));
        deliver(session, review);
        idle();
        // The main screen starts the payment page for the review; the test builds it, leaves it
        // and destroys it to get back to the main screen.
        org.robolectric.android.controller.ActivityController<?> payment = Robolectric.buildActivity(
                com.lanviren.taxi.newdriver.view.DriverPaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        payment.get().onBackPressed();
        payment.pause().stop().destroy();
        idle();
        ((binder.ActionBinder) main.parts[10].getValue()).view.performClick();
        idle();
        // Clicking the return view during the review starts the trip page again, still showing the
        // first passenger.
        trip = Robolectric.buildActivity(DriverOnTheWayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertEquals("Ann", text(trip.get(), R.id.passenger_name));
        // With a driver location set, the test clicks the main button and leaves the page; it
        // passes if no RxJava error was raised along the way.
        session.onLocations(Collections.singletonList(new Location(52.50, 13.38, 1000L)));
        trip.get().findViewById(R.id.main_action_button).performClick();
        idle();
        trip.get().onBackPressed();
        idle();
        trip.pause().stop().destroy();
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
