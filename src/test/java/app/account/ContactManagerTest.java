package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import api.payment.Channel;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.requests.ContactRequest;
import app.screenevents.ContactEvent;
import app.screenevents.ContactEventType;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The contact manager on the current order's page, which going online with an order held shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ContactManagerTest {
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void contactSendsTheContactRequest() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        List<Object> sent = new CopyOnWriteArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        List<Object> shownScreens = new ArrayList<>();
        app.sessionContext.cacheHolder.orders.shownScreens.subscribe(shownScreens::add);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        DriverOnTheWayControllerTest.deliver(session, profile);
        session.setConnected(true);
        api.payment.Order order = new api.payment.Order();
        order.id = new Channel(5L, 6L);
        order.state = new api.payment.OrderState();
        DriverOnTheWayControllerTest.deliver(session, order);
        main.findViewById(R.id.online_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restrictions = shadowOf(main).getNextStartedActivity();
        assertNotNull(app.getPackageManager().resolveActivity(restrictions, 0));
        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, restrictions).setup().get()
                .findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.current_order_page).getVisibility());
        OrderDetailsPresenter page = (OrderDetailsPresenter) shownScreens.get(shownScreens.size() - 1);

        page.handleAction(new ContactEvent(ContactEventType.CONTACT, null));
        for (int i = 0; i < 500 && sent.stream().noneMatch(ContactRequest.class::isInstance); i++) {
            Thread.sleep(10);
        }
        assertTrue(sent.toString(), sent.stream().anyMatch(ContactRequest.class::isInstance));
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
