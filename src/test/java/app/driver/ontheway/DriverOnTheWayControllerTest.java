package app.driver.ontheway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import api.payment.Channel;
import api.payment.Route;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.di.provider.ServiceComponentImpl;
import app.offers.OfferListSource;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderRequest;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import app.trips.data.TripEventBus;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ordertracking.OrderTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The on-the-way screen moves its order on through the session as the app's graph builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverOnTheWayControllerTest {
    private static final Channel ID = new Channel(1, 5);

    private static OrderEnvelope order(OrderStatus status) {
        OrderData order = new OrderData();
        order.id = ID;
        order.status = status;
        order.summary = new OrderSummary();
        Route pickup = new Route();
        order.summary.routes = new ArrayList<>(Collections.singletonList(pickup));
        order.timeline = new OrderData.Timeline();
        order.timeline.steps = new ArrayList<>();
        order.config = new BatchConfig();
        order.details = new orders.OrderDetails(ID, null, null);
        order.passenger = new orderdata.OrderData("Ann", null, new orders.OrderContainer(pickup));
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        return envelope;
    }

    @Test
    public void arrivedThenStartTripGoOutThroughTheSessionAndTheServersStatusMovesTheScreenOn() {
        AppRoot root = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = root.channels;
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        TripEventBus bus = (TripEventBus) ((OfferListSource) session.ordersRepositoryProvider.get()).state.provider;
        session.handleMessage(order(OrderStatus.STARTED));
        OrderTracker tracker = (OrderTracker) bus.syncHandler.copyTrips().get(0);
        ServiceComponentImpl services = (ServiceComponentImpl) session.component.serviceComponent;
        DriverOnTheWayController screen = new DriverOnTheWayController(services.provide().cacheHolder, tracker);
        assertTrue(screen.statusHandler instanceof EnRouteStatusHandler);

        OrderStatus[] steps = {OrderStatus.ARRIVED, OrderStatus.TRANSFERRING};
        for (OrderStatus next : steps) {
            Runnable tap = (Runnable) screen.view.mainActionButton.onClick;
            tap.run();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            int count = sent.size();
            OrderRequest request = (OrderRequest) sent.get(count - 1);
            assertEquals(ID, request.channel);
            assertEquals(next, request.status);
            // While the change is in flight the button is off and another tap sends nothing.
            assertEquals(false, screen.view.mainActionButton.enabled.value);
            tap.run();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(count, sent.size());

            session.handleUpdate(new UpdateMessage());
            assertEquals(true, screen.view.mainActionButton.enabled.value);
            session.handleMessage(order(next));
            assertSame(tracker, bus.syncHandler.copyTrips().get(0));
            assertEquals(next, screen.orderStatus);
        }
        assertEquals(2, sent.size());
        assertTrue(screen.statusHandler instanceof CompletedStatusHandler);
        assertEquals(screen.serviceState.strings().finishTitle(), screen.view.mainActionButton.value.value);
    }
}
