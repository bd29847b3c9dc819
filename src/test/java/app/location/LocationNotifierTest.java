package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.payment.Location;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.SamplingConfig;
import app.util.GeoUtils;
import driver.session.DriverSession;
import host.OrderListHost;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import ordertracking.OrderTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import timesync.TimeSyncer;

/** The driver's fixes as the session hands them to its order list and on to each order's taximeter. */
@RunWith(RobolectricTestRunner.class)
public class LocationNotifierTest {
    private static final long START = 1_000_000L;
    private final DriverSession session = new DriverSession(Schedulers.trampoline());
    private final OrderListHost host = session.observer;

    /** An order with a taximeter started at START that counts 5 m/s and more as moving. */
    private OrderTracker track(boolean withTaximeter) {
        OrderData order = new OrderData();
        if (withTaximeter) {
            order.taximeter = new SamplingConfig();
            order.taximeter.startTime = START;
            order.taximeter.speedThreshold = 5f;
        }
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        OrderTracker tracker = new OrderTracker(new TimeSyncer(), envelope);
        session.observer.realItems.register(tracker);
        return tracker;
    }

    private static SamplingConfig meter(OrderTracker tracker) {
        return ((OrderData) tracker.getOrder()).taximeter;
    }

    /** A fix north of 55.0 by the given metres (one degree of latitude is about 111.3 km). */
    private static Location fix(double metresNorth, long time, float speed) {
        Location location = new Location(55.0 + metresNorth / 111_300.0, 37.0, null);
        location.time = time;
        location.speed = speed;
        return location;
    }

    @Test
    public void fixesReachTheOrdersTaximeterAndArePublished() {
        OrderTracker tracker = track(true);
        List<List> published = new ArrayList<>();
        session.locationsSubject.locations.subscribe(published::add);

        Location beforeStart = fix(-500, START - 1000, 0f);
        Location first = fix(0, START + 2000, 0f);
        Location second = fix(150, START + 12_000, 0f);
        List<Location> fixes = Arrays.asList(beforeStart, first, second);
        host.onLocations(fixes);

        SamplingConfig meter = meter(tracker);
        // The fix before the start is skipped; the first counts idle time from the start.
        assertEquals(2000L, meter.idleDuration);
        assertEquals(0.0, meter.idleDistance, 0.0);
        // The second has no speed of its own: 150 m in 10 s gives 15 m/s, so it is moving.
        float metres = GeoUtils.distanceMeters(first, second);
        assertEquals(150f, metres, 1f);
        assertEquals(metres / 10f, second.speed, 0.01f);
        assertEquals(metres, meter.movingDistance, 0.01);
        assertEquals(10_000L, meter.movingDuration);
        assertSame(second, meter.lastLocation);
        assertEquals(Collections.singletonList(fixes), published);
    }

    @Test
    public void outOfOrderFixAddsNothingAndOnlyLongGapsOverrideTheSpeed() {
        OrderTracker tracker = track(true);
        SamplingConfig meter = meter(tracker);
        Location first = fix(0, START, 0f);
        host.onLocations(Collections.singletonList(first));

        // The second fix is older than the first of the two: it adds nothing and the last fix stays.
        Location now = fix(50, START + 5000, 2f);
        Location late = fix(400, START + 1000, 0f);
        host.onLocations(Arrays.asList(now, late));
        assertSame(now, meter.lastLocation);
        // Its own speed of 2 m/s over a 5 s gap is kept: idle.
        assertEquals(2f, now.speed, 0f);
        assertEquals(GeoUtils.distanceMeters(first, now), meter.idleDistance, 0.01);
        assertEquals(5000L, meter.idleDuration);
        assertEquals(0.0, meter.movingDistance, 0.0);

        // Over 15 s the speed is derived from the distance: 300 m in 20 s is 15 m/s, moving.
        Location far = fix(350, START + 25_000, 1f);
        host.onLocations(Collections.singletonList(far));
        assertEquals(GeoUtils.distanceMeters(now, far) / 20f, far.speed, 0.01f);
        assertEquals(20_000L, meter.movingDuration);
        assertEquals(5000L, meter.idleDuration);
    }

    @Test
    public void shownListWorksOnCopiesOfTheTaximeters() {
        OrderTracker tracker = track(true);
        OrderTracker withoutMeter = track(false);
        Location first = fix(0, START + 1000, 0f);
        host.onLocations(Collections.singletonList(first));
        List<Object> loads = new ArrayList<>();
        session.newMessageSubject.subscribe(loads::add);

        host.onListChanged(new ArrayList<>());
        assertEquals(1, loads.size());
        assertSame(first, tracker.location);
        Set shownOrders = (Set) session.observer.uiItems.registeredRequests;
        assertTrue(shownOrders.contains(tracker));
        assertFalse(shownOrders.contains(withoutMeter));

        // A single fix moves only the shown copy; the order's own taximeter keeps its last fix.
        Location next = fix(150, START + 11_000, 0f);
        host.onLocation(next);
        SamplingConfig shown = tracker.pricing;
        assertNotSame(meter(tracker), shown);
        assertSame(next, shown.lastLocation);
        assertEquals(GeoUtils.distanceMeters(first, next), shown.movingDistance, 0.01);
        assertSame(first, meter(tracker).lastLocation);
        assertEquals(0.0, meter(tracker).movingDistance, 0.0);
    }
}
