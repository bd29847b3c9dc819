/*
 * Tests the offer page against offers sent through the app's own parser into a signed-in session.
 * Helper methods build an offer with a pickup and a drop-off, push encoded messages into the
 * session and idle the main looper. They then build the page from the intent the main screen
 * started and read its text views and map markers. The first test shows that an expired offer
 * opens nothing, while live ones open pages showing address, cash, rate, countdown, stops and
 * route. There, accept sends an AcceptRequest and the page closes on the server's win, and back
 * sends a RejectOfferRequest. Two more tests open an offer during a running order and check the
 * map against that order and incoming locations.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import api.payment.AddressInfo;
import api.payment.Channel;
import api.payment.Money;
import api.payment.Route;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.AcceptRequest;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OfferResponse;
import app.protobuf.schema.OfferStatus;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.RejectOfferRequest;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.widget.TimeLine;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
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
import serialization.MessageParser;

/** Offers reach the main screen; each live one opens its page, where the driver answers it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverInstantOfferActivityTest {
    /**
     * Rx errors from any stream, checked empty at the end of each test.
     */
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Every outgoing message the session emits, in order, so the last entry is the newest request.
     */
    private final List<Object> sent = new ArrayList<>();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * Builds an offer whose id and channel share the given number under different first fields,
     * with a pickup at the given address and a drop-off. It carries a cash amount of 1250 minor
     * units, a pickup time five minutes ahead, a rate of 1.5, a start five seconds ago and the
     * given deadline.
     */
    private static OfferDetails offer(long id, String address, long deadline) {
        OfferDetails offer = new OfferDetails();
        offer.id = new Channel(0, id);
        offer.channel = new Channel(1, id);
        offer.status = OfferStatus.NONE;
        offer.dispatchState = OfferStatus.NONE;
        offer.rideState = new BatchConfig();
        offer.summary = new OrderSummary();
        Route pickup = new Route();
        pickup.address = new AddressInfo();
        pickup.address.name = address;
        pickup.location = new api.payment.Location(51.52, -0.15, null);
        Route dropoff = new Route();
        dropoff.location = new api.payment.Location(51.51, -0.14, null);
        // Two routes, so the map gets a pickup marker and a drop-off marker.
        offer.summary.routes = new ArrayList<>(java.util.Arrays.asList(pickup, dropoff));
        offer.payment = new PaymentFlags();
        offer.payment.amount = new Money(1250L, api.payment.Currency.USD);
        // A set pickup time, 300000 ms from now, so accepting here needs no time picker.
        offer.payment.time = System.currentTimeMillis() + 300000L;
        offer.rate = 1.5;
        long now = System.currentTimeMillis();
        offer.startTime = now - 5000L;
        offer.deadline = deadline;
        return offer;
    }

    /** The server's offer, as bytes through the app's parser to the session. */
    private static void arrive(DriverSession session, proto.ProtoMessage offer) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        offer.writeTo(new ProtoAdapter(out), false, null);
        // A true return means the session accepted the message; idling then runs posted UI work
        // such as starting the page.
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DriverInstantOfferActivity page(DriverMainActivity main) {
        // Each call consumes the next started intent, so pages are taken in the order their offers
        // arrived.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        // Built as the scheduled job activity, which the return type shows can serve as the
        // instant offer page.
        return Robolectric.buildActivity(DriverScheduledJobActivity.class, started).setup().get();
    }

    private static String text(DriverInstantOfferActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void liveOffersOpenTheirPageWhereTheDriverAcceptsOrDeclines() throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        long now = System.currentTimeMillis();

        // A deadline one second in the past: the offer arrives already expired and no page starts.
        arrive(session, offer(1, "Baker Street 221", now - 1000L));
        assertNull(shadowOf(main).getNextStartedActivity());

        // A batched offer, with the route line of its order.
        OfferDetails batched = offer(2, "Oxford Street 1", now + 30000L);
        // Marked batched, with the order's route points set just below for the map's line.
        batched.rideState.batched = true;
        batched.summary.points = new ArrayList<>(java.util.Arrays.asList(new api.payment.Location(51.52, -0.15, null),
                new api.payment.Location(51.515, -0.145, null), new api.payment.Location(51.51, -0.14, null)));
        arrive(session, batched);
        DriverInstantOfferActivity accepted = page(main);
        assertEquals("Oxford Street 1", text(accepted, R.id.offer_address));
        // 1250 minor units shows as 12.50 USD.
        assertEquals("12.50 USD", text(accepted, R.id.offer_cash));
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.offer_distance).getVisibility());
        // The distance field shows the offer's rate, 1.5.
        assertEquals("1.5", text(accepted, R.id.offer_distance));
        TimeLine countdown = accepted.findViewById(R.id.offer_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // Progress above zero shows the countdown is running for a live offer.
        assertTrue(countdown.getProgress() > 0);
        // The offer's stops are marked on the page's map.
        com.google.android.gms.maps.GoogleMap map = com.lanviren.taxi.android.presentation.BaseMapFragment.of(accepted).map;
        List<Double> stops = new ArrayList<>();
        // Only visible markers with a position count, so hidden or unplaced markers stay out of
        // the list.
        for (com.google.android.gms.maps.model.Marker marker : map.markers) {
            if (marker.getPosition() != null && marker.isVisible()) {
                stops.add(marker.getPosition().latitude);
            }
        }
        // The pickup and drop-off latitudes, in the order the map holds its markers.
        assertEquals(java.util.Arrays.asList(51.52, 51.51), stops);
        // and its order's route is drawn.
        List<Double> route = new ArrayList<>();
        for (com.google.android.gms.maps.model.Polyline line : map.lines) {
            for (com.google.android.gms.maps.model.LatLng point : line.getPoints()) {
                route.add(point.latitude);
            }
        }
        // The line follows the summary's three points, including the middle one that is not a
        // stop.
        assertEquals(java.util.Arrays.asList(51.52, 51.515, 51.51), route);

        // A second live offer opens its own page while the first is still open.
        arrive(session, offer(3, "Regent Street 5", now + 30000L));
        DriverInstantOfferActivity declined = page(main);
        assertEquals("Regent Street 5", text(declined, R.id.offer_address));

        accepted.findViewById(R.id.offer_accept).performClick();
        AcceptRequest accept = (AcceptRequest) sent.get(sent.size() - 1);
        // The accept targets the offer's channel (1, 2), not its id (0, 2).
        assertEquals(new Channel(1, 2), accept.channel);
        assertEquals("Accepted", text(accepted, R.id.offer_accept));
        // Accepting alone leaves the page open until the server answers.
        assertFalse(accepted.isFinishing());
        // The server's outcome on the offer: this driver won it (status 1), and its page closes.
        OfferResponse outcome = new OfferResponse();
        outcome.order = batched;
        outcome.status = 1;
        arrive(session, outcome);
        assertTrue(accepted.isFinishing());

        // Backing out of an unanswered offer declines it: a reject goes out for channel (1, 3) and
        // the page finishes.
        declined.onBackPressed();
        RejectOfferRequest reject = (RejectOfferRequest) sent.get(sent.size() - 1);
        assertEquals(new Channel(1, 3), reject.channel);
        assertTrue(declined.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** The driver's running order 5 (channel 1:5), started, from Baker Street to Camden (51.54, -0.14). */
    private static app.protobuf.schema.OrderEnvelope runningOrder() {
        // The order's channel (1, 5) is the party id the passenger location message below uses.
        app.protobuf.schema.OrderEnvelope envelope = new app.protobuf.schema.OrderEnvelope();
        app.protobuf.schema.OrderData order = envelope.order = new app.protobuf.schema.OrderData();
        order.id = new Channel(1, 5);
        order.channel = new Channel(1, 5);
        order.status = app.protobuf.schema.OrderStatus.STARTED;
        Route pickup = new Route();
        pickup.location = new api.payment.Location(51.52, -0.16, null);
        Route dropoff = new Route();
        dropoff.location = new api.payment.Location(51.54, -0.14, null);
        order.summary = new OrderSummary();
        order.summary.routes = new ArrayList<>(java.util.Arrays.asList(pickup, dropoff));
        order.passenger = new orderdata.OrderData("Ann", null, new orders.OrderContainer(pickup));
        order.details = new orders.OrderDetails(order.id, new orders.OrderDetails.Info(pickup.location, null), null);
        order.config = new BatchConfig();
        order.timeline = new app.protobuf.schema.OrderData.Timeline();
        app.protobuf.schema.OrderStep step = new app.protobuf.schema.OrderStep();
        step.status = order.status;
        // The timeline holds one step carrying the order's own status.
        order.timeline.steps = new ArrayList<>(java.util.Arrays.asList(step));
        return envelope;
    }

    /** Signs in, starts the main screen with order 5 running, and opens the page of offer 8 that then arrives. */
    private DriverInstantOfferActivity offerDuringTrip(DriverSession session) throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        arrive(session, new api.payment.SessionReadyMessage());
        arrive(session, runningOrder());
        // Drains every intent started so far, so the next one taken by page() belongs to the
        // offer.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The running order's own pages are not this job's.
        }
        // Thirty seconds before the deadline, so the offer is live and opens its page.
        arrive(session, offer(8, "Oxford Street 1", System.currentTimeMillis() + 30000L));
        return page(main);
    }

    /** The places of the markers shown on the page's map. */
    private static List<String> shown(DriverInstantOfferActivity page) {
        List<String> shown = new ArrayList<>();
        for (com.google.android.gms.maps.model.Marker marker : com.lanviren.taxi.android.presentation.BaseMapFragment.of(page).map.markers) {
            if (marker.getPosition() != null && marker.isVisible()) {
                // Each marker becomes "latitude,longitude" by string concatenation of doubles, so
                // 51.50 prints as 51.5.
                shown.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
            }
        }
        return shown;
    }

    @Test
    public void anOfferDuringATripMarksTheRunningOrdersDropOff() throws Exception {
        DriverInstantOfferActivity page = offerDuringTrip(((AppRoot) RuntimeEnvironment.getApplication()).channels);
        assertEquals("Oxford Street 1", text(page, R.id.offer_address));
        // The running order's drop-off, not only the offer's own stops, is among the markers.
        assertTrue(shown(page).contains("51.54,-0.14"));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theOfferPageDrawsTheDriversFixesAndIgnoresOtherPartiesLocations() throws Exception {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        DriverInstantOfferActivity page = offerDuringTrip(session);
        // A driver fix with timestamp 1000 goes in through the session's location input; idling
        // lets the page draw it.
        session.onLocations(Collections.singletonList(new api.payment.Location(51.50, -0.12, 1000L)));
        shadowOf(Looper.getMainLooper()).idle();
        // The fix at 51.50 is matched as "51.5,-0.12" because of how doubles print.
        assertTrue(shown(page).toString(), shown(page).contains("51.5,-0.12"));

        // The passenger of the running order moves: the server tells where, and the page takes no notice.
        api.payment.LocationMessage passenger = new api.payment.LocationMessage();
        // The party id matches the running order's channel (1, 5).
        passenger.partyId = new Channel(1, 5);
        passenger.location = new api.payment.Location(51.53, -0.13, 2000L);
        arrive(session, passenger);
        assertFalse(shown(page).contains("51.53,-0.13"));
        // The driver's own fix is still shown after the other party's location arrives.
        assertTrue(shown(page).toString(), shown(page).contains("51.5,-0.12"));
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
