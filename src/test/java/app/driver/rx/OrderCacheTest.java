package app.driver.rx;

import static org.junit.Assert.assertEquals;

import api.payment.Channel;
import api.payment.Order;
import api.payment.OrderState;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.observers.TestObserver;
import java.io.ByteArrayOutputStream;
import model.OrderInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import serialization.MessageParser;

/** The server's orders (2051) reach the per-channel order cache that the top-up's deferred lookup answers from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class OrderCacheTest {
    @Test
    public void anOrderUpdateReachesTheCacheAndTheLookupAnswersFromIt() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        Robolectric.buildActivity(DriverMainActivity.class).setup();
        // The deferred cache that the top-up's payment service (PaymentService.deferredCache) looks orders up in.
        DeferredLookupObserver lookups = (DeferredLookupObserver) session.graph.errorSession.get();

        // A lookup before the order waits for it; one after answers from the cache.
        TestObserver<Object> waiting = lookups.lookupDeferred(new Channel(11L, 2L)).test();
        waiting.assertNoValues();
        deliver(session, order(new Channel(11L, 2L), new OrderState()));
        assertEquals(new Channel(11L, 2L), ((OrderInfo) waiting.values().get(0)).channel);
        assertEquals(new Channel(11L, 2L), ((OrderInfo) lookups.lookupDeferred(new Channel(11L, 2L)).blockingGet()).channel);

        // An order without a state is gone from the cache.
        deliver(session, order(new Channel(11L, 2L), null));
        lookups.lookupDeferred(new Channel(11L, 2L)).test().assertNoValues();
    }

    private static Order order(Channel id, OrderState state) {
        Order order = new Order();
        order.id = id;
        order.state = state;
        return order;
    }

    private static void deliver(DriverSession session, Order message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        session.handleMessage(new MessageParser().parse(out.toByteArray()));
    }
}
