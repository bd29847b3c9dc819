package app.driver.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Location;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;
import proto.PayRequest;

/** The end of a trip: the payment page shows the fare the taximeter took from the fixes, and the cash payment goes out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class OrderPaymentControllerTest {
    private static final long START = 1_700_000_000_000L;
    private final SamplingConfig taximeter = new SamplingConfig();

    /** The order as the server sends it, with the trip's tariff (base 300, 1 a second, 100 a km) and taximeter. */
    private OrderEnvelope order(OrderStatus status) {
        OrderEnvelope envelope = DriverOnTheWayControllerTest.order(status);
        OrderData order = envelope.order;
        order.batchConfig = new BatchConfig();
        order.batchConfig.settingVersion = 1f;
        order.batchConfig.basePrice = 300;
        order.batchConfig.durationRate = 1;
        order.batchConfig.distanceRate = 100;
        order.taximeter = taximeter;
        order.details.paymentMethods = List.of(PaymentMethod.CASH);
        // Priced by the app's taximeter.
        order.details.pricingMode = PricingMode.DISABLED;
        order.extras = new OrderData.Extras();
        return envelope;
    }

    private static Location fix(double latitude, long time) {
        Location fix = new Location(latitude, 13.40, null);
        fix.time = time;
        return fix;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void finishedTripShowsTheTaximetersFareAndCashPaymentGoesThroughTheSession() {
        DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        taximeter.rate = taximeter.settingVersion = 1f;
        taximeter.startTime = START;
        taximeter.steps = new ArrayList<>(Arrays.asList(new PriceStep()));
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        session.handleMessage(order(OrderStatus.TRANSFERRING));
        idle();
        Intent trip = shadowOf(main).getNextStartedActivity();
        DriverOnTheWayActivity page = Robolectric.buildActivity(DriverOnTheWayActivity.class, trip).setup().get();

        // One minute and about one km (0.009 degrees north) of fixes, then the driver finishes the trip.
        session.onLocations(Arrays.asList(fix(52.520, START), fix(52.529, START + 60_000)));
        page.findViewById(R.id.main_action_button).performClick();
        idle();
        DriverOnTheWayControllerTest.deliver(session, new UpdateMessage());
        session.handleMessage(order(OrderStatus.REVIEW_SUMMARY));
        idle();
        assertTrue(page.isFinishing());
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(payment, 0));
        DriverPaymentActivity paid = Robolectric.buildActivity(DriverPaymentActivity.class, payment).setup().get();

        // 300 + 60 s at 1 + 1.001 km at 100.
        Money fare = new Money(460L, null);
        assertEquals(((FormatterContext) session.serviceState).getCurrencyFormatter().format(fare),
                ((TextView) paid.findViewById(R.id.primary_field)).getText().toString());

        // The server takes the fare: the order is to be paid, in cash.
        session.handleMessage(order(OrderStatus.PAYMENT));
        idle();
        paid.controller.handleEvent(new PaymentEvent(PaymentEventType.CHANGE_GIVEN, null));
        PayRequest request = (PayRequest) sent.get(sent.size() - 1);
        assertEquals(new Channel(1, 5), request.orderId);
        assertEquals(PaymentMethod.CASH, request.method);
        assertEquals(fare, request.amount);
    }

    private static android.location.Location deviceFix(double latitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(13.40);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    public void theRunningOrdersTaximeterCountsTheDistanceOfTheDevicesFixes() throws Exception {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        taximeter.rate = taximeter.settingVersion = 1f;
        taximeter.steps = new ArrayList<>(Arrays.asList(new PriceStep()));
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        DriverOnTheWayControllerTest.deliver(session, profile);
        idle();
        main.findViewById(R.id.online_switch).performClick();
        idle();
        DriverStatusUpdate online = new DriverStatusUpdate();
        online.driverId = (Channel) session.driverId;
        online.status = DriverState.ONLINE;
        DriverOnTheWayControllerTest.deliver(session, online);
        api.payment.SyncTimeResponse time = new api.payment.SyncTimeResponse();
        time.clientTime = time.serverTime = System.currentTimeMillis();
        DriverOnTheWayControllerTest.deliver(session, time);
        OrderEnvelope order = order(OrderStatus.TRANSFERRING);
        order.order.batchConfig.durationRate = 0;
        session.handleMessage(order);
        idle();
        DriverOnTheWayActivity page = Robolectric.buildActivity(DriverOnTheWayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // About one km (0.009 degrees north) from the device, then the driver finishes the trip.
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(deviceFix(52.520));
        android.os.SystemClock.sleep(1000);
        shadowOf(locations).simulateLocation(deviceFix(52.529));
        idle();
        page.findViewById(R.id.main_action_button).performClick();
        idle();
        DriverOnTheWayControllerTest.deliver(session, new UpdateMessage());
        OrderEnvelope review = order(OrderStatus.REVIEW_SUMMARY);
        review.order.batchConfig.durationRate = 0;
        session.handleMessage(review);
        idle();
        DriverPaymentActivity paid = Robolectric.buildActivity(DriverPaymentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // 300 + 1.001 km at 100.
        assertEquals(((FormatterContext) session.serviceState).getCurrencyFormatter().format(new Money(400L, null)),
                ((TextView) paid.findViewById(R.id.primary_field)).getText().toString());
    }
}
