package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import api.payment.Channel;
import api.payment.LocationsMessage;
import api.payment.SyncTimeResponse;
import app.AppRoot;
import app.driver.rx.LocationTrackingPresenter;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import fallback.DeviceGeocoder;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import proto.ProtoMessage;
import serialization.MessageParser;

/** The driver's location fixes while online: held until the clock is synced, then sent and geocoded. */
@RunWith(RobolectricTestRunner.class)
public class DriverLocationTest {
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    private DriverSession session;

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void receive(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.location.Location fix(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    public void fixesWhileOnlineAreSentOnceTheClockIsSyncedAndTheirPlaceIsNamed() throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        Address tahrir = new Address(Locale.US);
        tahrir.setFeatureName("Tahrir");
        shadowOf(((DeviceGeocoder) session.dispatchers.priceSourceProvider.get()).geocoder)
                .setFromLocation(Arrays.asList(tahrir));
        LocationTrackingPresenter place = (LocationTrackingPresenter) session.component.sortProvider.get();
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        receive(profile);
        activity.findViewById(R.id.online_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DriverStatusUpdate online = new DriverStatusUpdate();
        online.driverId = (Channel) session.driverId;
        online.status = DriverState.ONLINE;
        receive(online);
        sent.clear();

        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix(30.0444, 31.2357));
        SystemClock.sleep(1000);
        shadowOf(locations).simulateLocation(fix(30.0450, 31.2360));
        SystemClock.sleep(1000);
        shadowOf(locations).simulateLocation(fix(30.0460, 31.2365));
        shadowOf(Looper.getMainLooper()).idle();
        // Until the clock is synced the fixes are held.
        assertTrue(sent.toString(), sent.isEmpty());

        SyncTimeResponse time = new SyncTimeResponse();
        time.clientTime = System.currentTimeMillis();
        time.serverTime = time.clientTime + 60_000L;
        receive(time);
        List<LocationsMessage> batches = new ArrayList<>();
        for (Object message : sent) {
            if (message instanceof LocationsMessage) {
                batches.add((LocationsMessage) message);
            }
        }
        assertEquals(3, batches.size());
        assertEquals(30.0460, batches.get(2).locations.get(0).latitude, 1e-9);
        long stamped = batches.get(0).locations.get(0).timestamp;
        assertTrue(Math.abs(stamped - (System.currentTimeMillis() - 2000L + 60_000L)) < 1000L);

        // The driver's place is named by the geocoder.
        for (int i = 0; i < 50 && place.lastResult == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Tahrir", place.lastResult.name);
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
