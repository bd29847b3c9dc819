/*
 * Checks that the main screen's map follows the driver. After each location fix pushed into the
 * session, the newest marker and the first circle must stand on the fix. The circle's radius is
 * the server's working radius, and it changes in place when saved settings arrive. Setup grants
 * fine location, signs in, and gives the session a 3000 default radius before building the
 * activity; it then keeps the fragment's GoogleMap so its marker and circle lists can be read
 * directly. Teardown fails the test if any error reached RxJava's handler. A third test checks
 * that the radius page closes both with its own control and with back.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import api.payment.Location;

import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.BaseMapFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import proto.ProtoMessage;


/** The main map follows the driver: the marker and its radius circle move, the radius follows the server. */
@RunWith(RobolectricTestRunner.class)
public class DriverMainMapFollowsTest {
    private final List<Throwable> errors = new ArrayList<>();
    private AppRoot app;
    private DriverMainActivity activity;
    private GoogleMap map;

    @Before
    public void startMainScreen() throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        app = (AppRoot) RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so the screen starts with
        // location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.DispatchServer.signIn(app.channels, "Driver");
        ChannelsResult profile = new ChannelsResult();
        profile.defaultWorkingRadius = 3000L;
        receive(profile);
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The map is taken from the BaseMapFragment found under `R.id.main_map`.
        map = ((BaseMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_map)).map;
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        // The check runs after the reset, so a test that passes its own assertions still fails if
        // any error reached the handler.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    private void receive(ProtoMessage message) throws Exception {
        DriverOnTheWayControllerTest.deliver(app.channels, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fix of the device, then the time its marker takes to move there. */
    private void fix(double latitude, double longitude) {
        app.channels.onLocations(Collections.singletonList(new Location(latitude, longitude, 1000L)));
        // Advancing the looper clock by two seconds runs delayed tasks as well as due ones, so the
        // marker's move has ended before its position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void tap(int control) {
        activity.findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Within about 10 m: the marker's move ends on the curve the app draws toward the fix. */
    private static void assertAt(double latitude, double longitude, LatLng point) {
        // A tolerance of 1e-4 degrees of latitude is about 11 m (1e-4 × roughly 111 km per
        // degree).
        assertEquals(latitude, point.latitude, 1e-4);
        assertEquals(longitude, point.longitude, 1e-4);
    }

    /** The driver's marker and its radius circle stand on the point. */
    private void assertDriverAt(double latitude, double longitude) {
        // The driver's marker is taken as the last marker added and the radius circle as the first
        // circle.
        assertAt(latitude, longitude, map.markers.get(map.markers.size() - 1).getPosition());
        assertAt(latitude, longitude, map.circles.get(0).getCenter());
    }

    @Test
    public void theDriversMarkerAndRadiusCircleMoveWithEachFix() {
        // The three fixes go north-east, then south-west, so both coordinates move in each
        // direction.
        fix(30.05, 31.23);
        assertDriverAt(30.05, 31.23);
        fix(30.06, 31.25);
        assertDriverAt(30.06, 31.25);
        fix(30.04, 31.20);
        assertDriverAt(30.04, 31.20);
    }

    @Test
    public void aSavedRadiusRedrawsTheCircleAtOnce() throws Exception {
        fix(30.05, 31.23);
        // The circle starts at the profile's 3000, compared exactly.
        assertEquals(3000.0, map.circles.get(0).getRadius(), 0);

        ChannelsDataHolder saved = new ChannelsDataHolder();
        saved.workingRadius = 5000L;
        receive(saved);
        // Still one circle: the saved radius changes the existing circle instead of adding a
        // second one.
        assertEquals(1, map.circles.size());
        assertEquals(5000.0, map.circles.get(0).getRadius(), 0);
    }

    @Test
    public void theRadiusPageClosesWithItsControlAndWithBack() {
        View page = activity.findViewById(R.id.radius_page);
        tap(R.id.main_action_0);
        assertEquals(View.VISIBLE, page.getVisibility());
        tap(R.id.radius_close);
        assertEquals(View.GONE, page.getVisibility());

        tap(R.id.main_action_0);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The first back press only closes the page and leaves the activity running.
        activity.onBackPressed();
        assertEquals(View.GONE, page.getVisibility());
        assertFalse(activity.isFinishing());
        // With no page left in place, back leaves the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
