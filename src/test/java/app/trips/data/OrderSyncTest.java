/*
 * Checks that order messages handed to the application's DriverSession end up in the TripEventBus
 * behind the session's orders repository, and that the main screen counts them. Two tests encode
 * an OrderEnvelope with ProtoAdapter, parse the bytes with MessageParser and pass the result to
 * handleMessage, as a message from the server would arrive; the third delivers envelopes directly.
 * The bus's syncHandler lists the OrderTracker objects, and its stateHandler maps each party
 * channel to a state object. startSubject and changeSubject emit a tracker when an order is first
 * seen and whenever it is delivered.
 */
package app.trips.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import api.payment.Channel;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.messaging.ProtoAdapter;
import app.offers.OfferListSource;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderStep;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.observers.TestObserver;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import ordertracking.OrderTracker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import serialization.MessageParser;

/** Order messages that reach the session end on its order bus, as the app wires them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class OrderSyncTest {
    private DriverSession session;
    private TripEventBus orders;

    @Before
    public void session() {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        // Unwraps the repository behind the session's provider down to the TripEventBus it holds,
        // the object whose handlers and subjects the tests read.
        orders = (TripEventBus) ((OfferListSource) session.ordersRepositoryProvider.get()).state.provider;
    }

    /**
     * Builds an envelope whose order id is Channel(1, id); party becomes the order's channel and
     * is null when a test has no need of one.
     */
    private static OrderEnvelope order(long id, OrderStatus status, Channel party) {
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = new OrderData();
        envelope.order.id = new Channel(1, id);
        envelope.order.status = status;
        envelope.order.channel = party;
        return envelope;
    }

    @Test
    public void orderFromTheServerIsTrackedAndCountedOnTheMainScreen() throws Exception {
        server.DispatchServer.signIn(session, "Driver");
        // Built before the message arrives, so the preorder count the assertion reads must come
        // from the screen reacting to the new order.
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        order(5, OrderStatus.ASSIGNED, null).writeTo(new ProtoAdapter(out), false, null);

        // handleMessage returns true for a message it took; going through encode and parse checks
        // the order survives the wire format.
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));

        List trips = orders.syncHandler.copyTrips();
        assertEquals(1, trips.size());
        OrderTracker tracker = (OrderTracker) trips.get(0);
        assertEquals(new Channel(1, 5), tracker.getId());
        assertEquals(OrderStatus.ASSIGNED, tracker.getStatus());
        // One tracked order and no offers give this label text.
        assertEquals("Preorders: 1 · Offers: 0",
                ((TextView) activity.findViewById(R.id.new_preorders)).getText().toString());
    }

    @Test
    public void anOrderWithAStepInAStatusFromANewerServerIsStillTracked() throws Exception {
        server.DispatchServer.signIn(session, "Driver");
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The two encodings differ only in the step's status, so the bytes where they differ are
        // those of that field; the loop indexes other by bytes.length, so it relies on both arrays
        // having the same length.
        byte[] bytes = withStep(OrderStatus.ASSIGNED);
        byte[] other = withStep(OrderStatus.STARTED);
        // The step's status number becomes 40, which this client's OrderStatus lacks.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != other[i]) bytes[i] = 40;
        }

        // Parsing succeeds and the order is still accepted, though the step carries a status value
        // this client doesn't know.
        assertTrue(session.handleMessage(new MessageParser().parse(bytes)));

        OrderTracker tracker = (OrderTracker) orders.syncHandler.copyTrips().get(0);
        // The tracker reports the order's own status, ASSIGNED, not the step's.
        assertEquals(OrderStatus.ASSIGNED, tracker.getStatus());
        assertEquals("Preorders: 1 · Offers: 0",
                ((TextView) activity.findViewById(R.id.new_preorders)).getText().toString());
    }

    private static byte[] withStep(OrderStatus status) throws Exception {
        OrderEnvelope envelope = order(7, OrderStatus.ASSIGNED, null);
        OrderStep step = new OrderStep();
        step.status = status;
        envelope.order.timeline = new OrderData.Timeline();
        // The step is copied from the immutable List.of into a mutable ArrayList.
        envelope.order.timeline.steps = new ArrayList(List.of(step));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        envelope.writeTo(new ProtoAdapter(out), false, null);
        return out.toByteArray();
    }

    @Test
    public void anUpdatedOrderKeepsItsTrackerAndMovesToItsNewParty() {
        // Subscribed before any delivery so every emission of both subjects is recorded.
        TestObserver started = orders.startSubject.test();
        TestObserver changed = orders.changeSubject.test();
        Channel first = new Channel(2, 1);
        Channel second = new Channel(2, 2);

        DriverOnTheWayControllerTest.deliver(session, order(6, OrderStatus.ASSIGNED, first));
        OrderTracker tracker = (OrderTracker) orders.syncHandler.copyTrips().get(0);
        // The tracker shares the state object filed under its party channel.
        assertSame(orders.stateHandler.objects.get(first), tracker.state);

        // Same id 6 with a new status and party: an update to the tracked order, not a second one.
        DriverOnTheWayControllerTest.deliver(session, order(6, OrderStatus.STARTED, second));
        assertEquals(1, orders.syncHandler.copyTrips().size());
        assertEquals(OrderStatus.STARTED, tracker.getStatus());
        // The state moved with the party: second's entry is now the tracker's state and first's
        // entry is gone.
        assertSame(orders.stateHandler.objects.get(second), tracker.state);
        assertNull(orders.stateHandler.objects.get(first));
        started.assertValue(tracker);
        // startSubject emitted only for the first delivery, changeSubject once for each of the
        // two.
        changed.assertValues(tracker, tracker);
    }
}
