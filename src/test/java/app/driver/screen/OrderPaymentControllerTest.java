/*
 * End-of-trip flows are driven through the session's incoming-message path, and the tests assert
 * on outgoing requests and the screens that open. order() takes the shared fixture envelope and
 * adds a tariff, a taximeter and cash payment to it. Each test signs in and opens the main
 * activity. It then delivers server messages and idles the main looper so that posted work runs
 * before anything is asserted. One test checks that a server-priced review confirms its total at
 * once. The other drives a trip from online to payment with two simulated GPS fixes and checks the
 * fare shown.
 */
package app.driver.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Money;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.format.FormatterContext;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.PriceStep;
import app.protobuf.schema.SamplingConfig;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.PaymentMethod;
import proto.PricingMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The end of a trip: the payment page shows the fare the taximeter took from the device's fixes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class OrderPaymentControllerTest {
    /** The order as the server sends it, with the trip's tariff (base 300, 100 a km) and taximeter. */
    private static OrderEnvelope order(OrderStatus status) {
        // The fixture's order is changed in place, so the returned envelope carries every change
        // made below.
        OrderEnvelope envelope = DriverOnTheWayControllerTest.order(status);
        OrderData order = envelope.order;
        order.batchConfig = new BatchConfig();
        order.batchConfig.settingVersion = 1f;
        order.batchConfig.basePrice = 300;
        order.batchConfig.distanceRate = 100;
        order.taximeter = new SamplingConfig();
        // The chained assignment sets both rate and settingVersion to 1f.
        order.taximeter.rate = order.taximeter.settingVersion = 1f;
        // This is a single default PriceStep, wrapped in an ArrayList so the list stays mutable.
        order.taximeter.steps = new ArrayList<>(Arrays.asList(new PriceStep()));
        order.details.paymentMethods = List.of(PaymentMethod.CASH);
        // Priced by the app's taximeter.
        order.details.pricingMode = PricingMode.DISABLED;
        order.extras = new OrderData.Extras();
        return envelope;
    }

    private static void idle() {
        // This runs every task queued on the main looper, so handlers posted by deliveries and
        // clicks have taken effect before the next step or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Longitude is fixed, so only latitude changes between fixes: 0.009 degrees of latitude is
     * about 111.2 km × 0.009 ≈ 1.001 km. Both the wall-clock and elapsed-realtime stamps come from
     * the current clocks.
     */
    private static android.location.Location deviceFix(double latitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(13.40);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    public void aReviewPricedByTheServerConfirmsItsTotalAsThePageOpens() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        List<Throwable> errors = new ArrayList<>();
        // Errors reaching RxJava's global handler are collected here so they can be asserted
        // empty; resetRx undoes this after each test.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        List<Object> sent = new ArrayList<>();
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        // sent records every message the session publishes on outgoing from this point on.
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        OrderEnvelope review = order(OrderStatus.REVIEW_SUMMARY);
        // This overrides the DISABLED mode set in order(), so this review is priced by the server
        // rather than by the taximeter.
        review.order.details.pricingMode = PricingMode.ENABLED;
        DriverOnTheWayControllerTest.deliver(session, review);
        idle();
        // Nothing is left for the driver to edit, so the total is confirmed before the costs are loaded.
        assertEquals(1, sent.size());
        // The cast fails the test unless the single message is a ConfirmPriceRequest, and its
        // orderId must be the delivered order's id.
        assertEquals(review.order.id, ((proto.ConfirmPriceRequest) sent.get(0)).orderId);
        assertEquals(java.util.Collections.emptyList(), errors);
        // resolveActivity returns null when the intent matches no declared activity, so this
        // checks that a real screen was started.
        assertNotNull(main.getPackageManager().resolveActivity(shadowOf(main).getNextStartedActivity(), 0));
    }

    @After
    public void resetRx() {
        // This restores RxJava's default hooks, so the error handler set in a test does not leak
        // into later tests.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }

    @Test
    public void theRunningOrdersTaximeterCountsTheDistanceOfTheDevicesFixes() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        // Fine location is granted before the activity starts, since the taximeter later reads
        // fixes from the location manager.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        // The profile gives the driver one channel before the online switch is used.
        DriverOnTheWayControllerTest.deliver(session, profile);
        idle();
        main.findViewById(R.id.online_switch).performClick();
        idle();
        DriverStatusUpdate online = new DriverStatusUpdate();
        online.driverId = (Channel) session.driverId;
        // The status is addressed to the session's own driver id, so it applies to this driver.
        online.status = DriverState.ONLINE;
        DriverOnTheWayControllerTest.deliver(session, online);
        api.payment.SyncTimeResponse time = new api.payment.SyncTimeResponse();
        // Equal client and server times give a zero clock offset.
        time.clientTime = time.serverTime = System.currentTimeMillis();
        DriverOnTheWayControllerTest.deliver(session, time);
        // A TRANSFERRING order starts the on-the-way screen, which is built below from the intent
        // that main started.
        DriverOnTheWayControllerTest.deliver(session, order(OrderStatus.TRANSFERRING));
        idle();
        DriverOnTheWayActivity page = Robolectric.buildActivity(DriverOnTheWayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // About one km (0.009 degrees north) from the device, then the driver finishes the trip.
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(deviceFix(52.520));
        // SystemClock.sleep advances Robolectric's clock by one second, so the second fix is
        // stamped later than the first.
        android.os.SystemClock.sleep(1000);
        shadowOf(locations).simulateLocation(deviceFix(52.529));
        idle();
        // The main action button finishes the trip.
        page.findViewById(R.id.main_action_button).performClick();
        idle();
        DriverOnTheWayControllerTest.deliver(session, new UpdateMessage());
        DriverOnTheWayControllerTest.deliver(session, order(OrderStatus.REVIEW_SUMMARY));
        idle();
        // The expected text comes from the session's own currency formatter, so only the amount is
        // under test, not the formatting.
        DriverPaymentActivity paid = Robolectric.buildActivity(DriverPaymentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // 300 + 1.001 km at 100.
        assertEquals(((FormatterContext) session.serviceState).getCurrencyFormatter().format(new Money(400L, null)),
                ((TextView) paid.findViewById(R.id.primary_field)).getText().toString());
    }
}
