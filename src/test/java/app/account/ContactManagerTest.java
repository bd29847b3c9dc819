/*
 * Follows the contact action on the current-order page. The driver is signed in, given a channel
 * list and an order, and goes online, and declining the background-restrictions page leaves the
 * current-order page visible. Tapping contact disables the control and sends a ContactRequest,
 * which the test polls for in the sent list. assertOpensWebPage, public and static so that other
 * tests can call it, delivers a ConnectUrlResult and checks that WebBrowserActivity is started and
 * loads the given address.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import api.payment.Channel;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.ConnectUrlResult;
import app.requests.ContactRequest;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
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

/** The payout connect page's contact, on the page that going online with an order held shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ContactManagerTest {
    @After
    public void resetRx() {
        // Clears the error handler installed by the test so that it does not carry over into later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void contactSendsTheRequestAndItsReplyOpensTheWebPage() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Collects RxJava errors, which must stay empty at the end of the test.
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        // A copy-on-write list, since the polling loop below reads it while sends may still be
        // adding to it.
        List<Object> sent = new CopyOnWriteArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // Fine location is granted before the online switch is used.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        session.setConnected(true);
        // The driver's profile brings the channels the driver works in.
        ChannelsResult profile = new ChannelsResult();
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        DriverOnTheWayControllerTest.deliver(session, profile);
        api.payment.Order order = new api.payment.Order();
        order.id = new Channel(5L, 6L);
        order.state = new api.payment.OrderState();
        // An order with an id and a fresh state is delivered before the driver goes online.
        DriverOnTheWayControllerTest.deliver(session, order);
        // The switch first starts the background-restrictions page for a result, and declining
        // there lets the main screen show its order page.
        main.findViewById(R.id.online_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restrictions = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(app.getPackageManager().resolveActivity(restrictions, 0));
        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, restrictions).setup().get()
                .findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.current_order_page).getVisibility());

        View contact = main.findViewById(R.id.current_order_contact);
        contact.performClick();
        // While the page shows its progress, its contact control waits.
        assertFalse(contact.isEnabled());
        // Waits up to 500 times 10 ms, about five seconds, for the request to appear; the assert
        // that follows prints what was sent if it never does.
        for (int i = 0; i < 500 && sent.stream().noneMatch(ContactRequest.class::isInstance); i++) {
            Thread.sleep(10);
        }
        assertTrue(sent.toString(), sent.stream().anyMatch(ContactRequest.class::isInstance));

        // An unrelated message leaves the page waiting; the server's address opens the web page on it.
        DriverOnTheWayControllerTest.deliver(session, new api.payment.UpdateMessage());
        shadowOf(Looper.getMainLooper()).idle();
        // The UpdateMessage must leave the control disabled and start no page.
        assertFalse(contact.isEnabled());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // Only the ConnectUrlResult ends the wait, by opening the web page on its address.
        assertOpensWebPage(main, session, "https://connect.example/driver/7");
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** The server's ConnectUrlResult, as bytes, opens WebBrowserActivity from page on the address it carries. */
    public static void assertOpensWebPage(android.app.Activity page, DriverSession session, String url) {
        // Delivered through the session like any other server reply.
        ConnectUrlResult reply = new ConnectUrlResult();
        reply.url = url;
        DriverOnTheWayControllerTest.deliver(session, reply);
        shadowOf(Looper.getMainLooper()).idle();
        // The page must be started for a result from the given activity, and its intent must
        // resolve and name WebBrowserActivity.
        Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
        assertNotNull(page.getPackageManager().resolveActivity(started, 0));
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        WebBrowserActivity web = Robolectric.buildActivity(WebBrowserActivity.class, started).setup().get();
        // The WebView's last loaded address must equal the address the reply carried.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_browser)).getLastLoadedUrl());
    }
}
