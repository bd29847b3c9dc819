package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import api.payment.Channel;
import api.payment.Money;
import app.AppRoot;
import app.base.ResultMapper;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.orders.OrderRef;
import app.payments.PaymentAction;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderInfo;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.PaymentFlags;
import app.screens2.DriverOrdersRepository;
import driver.session.DriverSession;
import java.util.List;
import model.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;
import paymentui.PaymentProperty;

/** The payment page as the on-the-way screen opens it for an order of the session. */
@RunWith(RobolectricTestRunner.class)
public class DriverPaymentActivityTest {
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
        order.taximeter = new app.protobuf.schema.SamplingConfig();
        order.payment = new PaymentFlags();
        order.payment.active = true;
        order.payment.amount = new Money(fare, null);
        return envelope;
    }

    @Test
    public void showsTheFareOfTheOrderItsCodeNamesAndEndsTheCodeWhenThePaymentCloses() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        DriverOnTheWayControllerTest.deliver(session, order(7, "A7", 900L));
        DriverOnTheWayControllerTest.deliver(session, order(8, "A8", 1250L));
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository screens = (DriverOrdersRepository) main.presenter.getNavigator();
        Object[] result = new Object[1];
        // As the on-the-way screen's payment action files it.
        screens.load(this, new ResultMapper(19, screens, new OrderRef("A8")), new PaymentAction(screens, 0))
                .subscribe(r -> result[0] = r);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        DriverPaymentActivity page = Robolectric.buildActivity(DriverPaymentActivity.class, started.intent).setup().get();

        assertEquals(new Channel(1, 8), page.controller.orderFlow.getOrder().id);
        assertEquals(new Money(1250L, null), page.controller.properties.get(PaymentProperty.SET_COST_FOR_DISPLAY));

        // Closing the payment ends the code with the order's ref and the page.
        page.controller.handleEvent(new PaymentEvent(PaymentEventType.CLOSE, null));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("A8", ((OrderRef) result[0]).code);
        assertNull(screens.screenFor(started.requestCode));
    }
}
