/*
 * Covers the arrival time pickers. The first test feeds an offer with no pickup time into the
 * session, opens its page from the intent the main screen started, and taps accept. That tap has
 * the main screen start the time picker, whose third row is picked. The next accept sends an
 * AcceptRequest carrying that choice in milliseconds. The second test runs the minutes input
 * directly through the navigator and checks that the typed minutes come back converted to
 * milliseconds. Rx errors go to a global handler that is reset after each test.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import app.screens2.MappingFunction;
import app.screens2.ScreenFactory;
import android.widget.LinearLayout;
import api.payment.AddressInfo;
import api.payment.Channel;
import api.payment.Money;
import api.payment.Route;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.AcceptRequest;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OfferStatus;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.PaymentFlags;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import serialization.MessageParser;

/** An offer accepted with no pickup time asks the driver how soon they arrive; the picked time goes with the accept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverTimeSelectActivityTest {
    @After
    public void resetRx() {
        // The Rx error handler is global, so it is reset after each test.
        RxJavaPlugins.reset();
    }

    @Test
    public void theDriverPicksHowSoonTheyArrive() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        // The session is marked connected so the accept request appears on the outgoing stream
        // captured below.
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();

        OfferDetails offer = new OfferDetails();
        // The id and channel share the number 2 under different first fields; the accept is
        // checked against the channel.
        offer.id = new Channel(0, 2);
        offer.channel = new Channel(1, 2);
        offer.status = OfferStatus.NONE;
        offer.dispatchState = OfferStatus.NONE;
        offer.rideState = new BatchConfig();
        offer.summary = new OrderSummary();
        Route pickup = new Route();
        pickup.address = new AddressInfo();
        pickup.address.name = "Oxford Street 1";
        offer.summary.routes = new ArrayList<>(Arrays.asList(pickup));
        offer.payment = new PaymentFlags();
        offer.payment.amount = new Money(1250L, api.payment.Currency.USD);
        // No pickup time yet: the wire's -1.
        offer.payment.time = -1L;
        // The offer started five seconds ago and has thirty seconds left, so it is still live when
        // it arrives.
        offer.startTime = System.currentTimeMillis() - 5000L;
        offer.deadline = System.currentTimeMillis() + 30000L;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        offer.writeTo(new ProtoAdapter(out), false, null);
        // The offer goes in as encoded bytes through the app's parser, as a network message would.
        session.handleMessage(new MessageParser().parse(out.toByteArray()));
        // Idling runs the posted UI work, so the main screen has started the offer page before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent offerPage = shadowOf(main).getNextStartedActivityForResult().intent;
        // The page is built as the scheduled job activity from the started intent and used through
        // the instant offer type it can be assigned to.
        DriverInstantOfferActivity page = Robolectric.buildActivity(DriverScheduledJobActivity.class, offerPage).setup().get();

        page.findViewById(R.id.offer_accept).performClick();
        // With no pickup time on the offer, the accept tap leads the main screen to start the time
        // picker.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(picker, 0));
        DriverTimeSelectActivity times = Robolectric.buildActivity(DriverTimeSelectActivity.class, picker).setup().get();
        LinearLayout rows = times.findViewById(R.id.time_list);
        // The picker shows eight rows; the third, at index 2, reads five minutes.
        assertEquals(8, rows.getChildCount());
        assertEquals("5 min", ((Button) rows.getChildAt(2)).getText().toString());
        rows.getChildAt(2).performClick();
        // Idling delivers the picked value, so the picker has finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(times.isFinishing());

        // The second accept tap, made now that a pickup time is set, produces the request read
        // below.
        page.findViewById(R.id.offer_accept).performClick();
        AcceptRequest accept = (AcceptRequest) sent.get(sent.size() - 1);
        assertEquals(new Channel(1, 2), accept.channel);
        // Five minutes is 5 * 60000 = 300000 ms, the value the accept carries.
        assertEquals(300000L, accept.flags.pickupTime);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theDriverTypesMinutesOnTheTimeInput() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // No line of the source opens the minutes input: its screen (ScreenFactory 2) is run on its
        // page's launcher kind (18) from the main screen's navigator, its result read as minutes.
        DriverOrdersRepository screens = app.sessionContext.cacheHolder.orders;
        List<Object> results = new ArrayList<>();
        // The result stream is mapped by MappingFunction(8) with mapOptional, so only results the
        // mapping returns as present reach the list.
        screens.startForResult(main, new ScreenFactory(screens, 2), new ActivityLauncher(screens, 18))
                .mapOptional(new MappingFunction(8)).subscribe(results::add);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        DriverTimeInputActivity page = Robolectric.buildActivity(DriverTimeInputActivity.class, started).setup().get();
        // The input's hint names its unit.
        assertEquals("Minutes", ((TextView) page.findViewById(R.id.time_input_hint)).getText().toString());
        ((EditText) page.findViewById(R.id.time_input)).setText("15");
        page.findViewById(R.id.time_input_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // Typing 15 gives 15 * 60000 = 900000 ms, the single result collected.
        assertEquals(Arrays.asList(900000L), results);
    }
}
