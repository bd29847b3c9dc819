package app.driver.screen;

import static org.junit.Assert.assertEquals;

import api.payment.Channel;
import api.payment.Money;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.di.component.ComponentGraph;
import app.offers.OfferListSource;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.PaymentFlags;
import app.trips.data.TripEventBus;
import common.Holder;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.List;
import model.PaymentMethod;
import ordertracking.OrderTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;
import paymentui.PaymentProperty;
import proto.PayRequest;
import uicontext.SessionPaymentContext;

/** The payment of a finished trip: the screen shows the computed fare and the cash payment goes out through the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class OrderPaymentControllerTest {
    @Test
    public void finishedTripShowsItsFareAndCashPaymentGoesThroughTheSession() {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        OrderEnvelope envelope = new OrderEnvelope();
        OrderData order = envelope.order = new OrderData();
        order.id = new Channel(1, 8);
        order.status = OrderStatus.PAYMENT;
        order.details = new orders.OrderDetails(null, null, null);
        order.details.paymentMethods = List.of(PaymentMethod.CASH);
        order.extras = new OrderData.Extras();
        order.timeline = new OrderData.Timeline();
        order.batchConfig = new BatchConfig();
        order.taximeter = new app.protobuf.schema.SamplingConfig();
        order.payment = new PaymentFlags();
        order.payment.active = true;
        order.payment.amount = new Money(1250L, null);
        session.handleMessage(envelope);
        TripEventBus orders = (TripEventBus) ((OfferListSource) session.ordersRepositoryProvider.get()).state.provider;
        OrderTracker tracker = (OrderTracker) orders.syncHandler.copyTrips().get(0);

        OrderPaymentController controller = new OrderPaymentController(new Holder(new SessionPaymentContext(session),
                ((ComponentGraph) session.graph).component, null, 0), tracker, false);
        controller.onStart();
        assertEquals(new Money(1250L, null), controller.properties.get(PaymentProperty.SET_COST_FOR_DISPLAY));

        controller.handleEvent(new PaymentEvent(PaymentEventType.CHANGE_GIVEN, null));
        PayRequest request = (PayRequest) sent.get(sent.size() - 1);
        assertEquals(new Channel(1, 8), request.orderId);
        assertEquals(PaymentMethod.CASH, request.method);
        assertEquals(new Money(1250L, null), request.amount);
        assertEquals(true, controller.properties.get(PaymentProperty.SHOW_PROGRESS));

        // The server's answer ends the payment: progress goes off and the screen redraws from the session's update.
        session.handleUpdate(new UpdateMessage());
        assertEquals(false, controller.properties.get(PaymentProperty.SHOW_PROGRESS));
        assertEquals(1, sent.stream().filter(PayRequest.class::isInstance).count());
    }
}
