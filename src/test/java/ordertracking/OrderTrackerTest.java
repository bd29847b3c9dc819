/*
 * Tracks one order through status updates and checks which route point the tracker aims at, along
 * with its times, prices and payments. Each tracker comes from a new TripEventBus built on the
 * shared TimeSyncer. The order helper wraps the given status, version and routes in an envelope
 * whose timeline points at the shared steps list. Because that list is shared, steps added after
 * setValue are still seen by the tracker. heading reads the route at the tracker's currentStep.
 */
package ordertracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.payment.Money;
import api.payment.Payment;
import api.payment.PaymentStatus;
import api.payment.Route;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderStep;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.PaymentFlags;
import app.trips.data.TripEventBus;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import timesync.TimeSyncer;

/** The driver's order as the trip bus tracks it: which point the driver heads to at each status. */
public class OrderTrackerTest {
    /**
     * Shared by every tracker in a test, so offsets set on it apply to the time calculations of
     * all of them.
     */
    private final TimeSyncer syncer = new TimeSyncer();
    private final Route pickup = new Route();
    private final Route stop = new Route();
    private final Route dropoff = new Route();
    /**
     * The same list instance is placed in every order built by the helper; adding steps mutates
     * the timeline of orders already handed to a tracker.
     */
    private final ArrayList<OrderStep> steps = new ArrayList<>();

    private OrderTracker track() {
        // Gets the tracker from the bus's sync handler factory, so it is wired the way the bus
        // creates it.
        return (OrderTracker) new TripEventBus(syncer).syncHandler.createObject();
    }

    private OrderEnvelope order(OrderStatus status, int version, Route... routes) {
        OrderData order = new OrderData();
        order.status = status;
        order.version = version;
        order.summary = new OrderSummary();
        order.summary.routes = new ArrayList<>(Arrays.asList(routes));
        order.timeline = new OrderData.Timeline();
        order.timeline.steps = steps;
        order.config = new BatchConfig();
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        return envelope;
    }

    private static OrderStep step(OrderStatus status, long time, Long price) {
        OrderStep step = new OrderStep();
        step.status = status;
        step.time = time;
        step.estimatedPrice = price == null ? null : new Money(price, null);
        return step;
    }

    /**
     * currentStep is an index into the order's routes: 0 is the pickup and later values are the
     * stops after it.
     */
    private Route heading(OrderTracker tracker) {
        return tracker.getRoute(tracker.currentStep);
    }

    @Test
    public void driverGoesToThePickupThenToTheNextStopUntilTheOrderIsPaid() {
        OrderTracker tracker = track();
        int[] updates = {0};
        // Counts emissions on the update stream; each setValue below is expected to emit exactly
        // once.
        tracker.updates.subscribe(u -> updates[0]++);

        steps.add(step(OrderStatus.STARTED_DETAIL, 1_000L, null));
        tracker.setValue(order(OrderStatus.STARTED, 1, pickup, stop, dropoff));
        assertSame(pickup, heading(tracker));
        // The tracker stays disabled until the order reaches FINISHED_PAID.
        assertFalse(tracker.isEnabled());
        // Asking for STARTED returns the time of the STARTED_DETAIL step, 1000, so a status's
        // detailed step counts as that status.
        assertEquals(Long.valueOf(1_000L), tracker.getRawStatusTime(OrderStatus.STARTED));

        steps.add(step(OrderStatus.ARRIVED_DETAIL_1, 2_000L, null));
        tracker.setValue(order(OrderStatus.ARRIVED, 2, pickup, stop, dropoff));
        assertSame(pickup, heading(tracker));
        assertEquals(Long.valueOf(2_000L), tracker.getRawStatusTime(OrderStatus.ARRIVED));

        steps.add(step(OrderStatus.TRANSFERRING, 3_000L, null));
        tracker.setValue(order(OrderStatus.TRANSFERRING, 3, pickup, stop, dropoff));
        // Switching to TRANSFERRING moves the target from the pickup to the next point, index 1.
        assertSame(stop, heading(tracker));

        OrderEnvelope paid = order(OrderStatus.FINISHED_PAID, 4, pickup, stop, dropoff);
        Payment card = new Payment();
        card.status = PaymentStatus.PAID;
        card.money = new Money(1_250L, null);
        Payment declined = new Payment();
        declined.money = new Money(900L, null);
        paid.order.timeline.payments = new ArrayList<>(Arrays.asList(card, declined));
        tracker.setValue(paid);
        // Payment does not move the target further; it stays on the stop reached during the trip.
        assertSame(stop, heading(tracker));
        assertTrue(tracker.isEnabled());
        // Only the payment marked PAID counts: 1250, not 1250 plus the declined 900.
        assertEquals(Long.valueOf(1_250L), tracker.getTotalPaid().amount);
        assertEquals(4, updates[0]);
    }

    @Test
    public void stepMovesOnlyOnAStatusChangeAndStaysWithinTheRoute() {
        OrderTracker tracker = track();
        tracker.setValue(order(OrderStatus.TRANSFERRING, 1, pickup, stop, dropoff));
        // The driver chose the last stop; a new version in the same status keeps it.
        tracker.currentStep = 2;
        tracker.setValue(order(OrderStatus.TRANSFERRING, 2, pickup, stop, dropoff));
        assertSame(dropoff, heading(tracker));

        // An order with only a pickup keeps the driver there through the trip.
        OrderTracker single = track();
        // TRANSFERRING would move to index 1, but with one route the index stays at 0.
        single.setValue(order(OrderStatus.TRANSFERRING, 1, pickup));
        assertSame(pickup, heading(single));
    }

    @Test
    public void pickupTimeIsTheStartPlusTheWayThereOrTheOrdersOwnTime() {
        // As a time sync leaves the syncer: the server runs 500 ms ahead of the device.
        syncer.low = 400L;
        syncer.high = 600L;
        OrderTracker tracker = track();
        OrderEnvelope started = order(OrderStatus.STARTED, 1, pickup, dropoff);
        started.order.payment = new PaymentFlags();
        started.order.payment.time = 300_000L;
        tracker.setValue(started);
        // No STARTED step exists yet, so there is no start to add the travel time to.
        assertNull(tracker.getEstimatedPickup());

        steps.add(step(OrderStatus.STARTED, 10_000L, null));
        // The step's server time 10000 minus the 500 offset gives 9500, plus the payment's 300000
        // travel time.
        assertEquals(Long.valueOf(9_500L + 300_000L), tracker.getEstimatedPickup());

        started.order.summary.timestamp = 50_000L;
        // Once the summary has its own timestamp it is used directly after the offset: 50000 minus
        // 500, with no travel time added.
        assertEquals(Long.valueOf(49_500L), tracker.getEstimatedPickup());
    }

    @Test
    public void cancelledOrderIsPricedFromItsCancellationStep() {
        OrderTracker tracker = track();
        steps.add(step(OrderStatus.STARTED, 1_000L, 100L));
        OrderStep cancelled = step(OrderStatus.CANCELLED_NO_PASSENGER_DETAIL, 2_000L, 700L);
        cancelled.finalPrice = new Money(500L, null);
        steps.add(cancelled);

        tracker.setValue(order(OrderStatus.STARTED, 1, pickup, dropoff));
        // The STARTED step has an estimate of 100, but while the order is STARTED no estimated
        // price is given.
        assertNull(tracker.getEstimatedPrice());

        OrderEnvelope gone = order(OrderStatus.CANCELLED_NO_PASSENGER, 2, pickup, dropoff);
        tracker.setValue(gone);
        // The estimate comes from the CANCELLED_NO_PASSENGER_DETAIL step, 700, not from the
        // earlier STARTED step's 100.
        assertEquals(Long.valueOf(700L), tracker.getEstimatedPrice().amount);
        // The final price counts only where the tariff allows tips.
        assertNull(tracker.getFinalPrice());
        gone.order.config.tipsEnabled = true;
        assertEquals(Long.valueOf(500L), tracker.getFinalPrice().amount);
    }
}
