/*
 * Checks the map features of the main screen. On the first fix the camera centres on the driver,
 * then follows later fixes, with one 3000 working-radius circle. The drivers control sends a
 * DriversControlRequest, then adds and removes one marker per other driver as snapshots arrive.
 * The heatmap switch sends a HeatmapRequest, draws the replied zones as one tile overlay, and
 * hides it when switched off. An open radius page adds a second circle. Setup turns on both
 * features in the account settings, connects the session and records every outgoing message in
 * `sent` before building the activity. Replies take the same serialize-and-parse path as server
 * messages.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import api.payment.Channel;
import api.payment.GeoPoint;
import api.payment.Location;

import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverSnapshot;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriversControlRequest;
import app.protobuf.schema.HeatMapResult;
import app.protobuf.schema.HeatMapStop;
import app.protobuf.schema.HeatMapZone;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.TileOverlay;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.BaseMapFragment;

import geo.GeoBounds;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.AccountSettings;
import model.HeatmapRequest;

import proto.ProtoMessage;

import serialization.MessageParser;

@RunWith(RobolectricTestRunner.class)
public class DriverMainMapTest {
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    private AppRoot app;
    private DriverMainActivity activity;
    private BaseMapFragment fragment;

    @Before
    public void startMainScreen() throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        app = (AppRoot) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.DispatchServer.signIn(app.channels, "Driver");
        ChannelsResult profile = new ChannelsResult();
        profile.defaultWorkingRadius = 3000L;
        reply(profile);
        ((AccountSettings) app.channels.account).heatmapAvailable = true;
        ((AccountSettings) app.channels.account).driversControlAvailable = true;
        // Connected and subscribed first, so the requests the taps send are recorded in `sent`.
        app.channels.setConnected(true);
        app.channels.outgoing.subscribe(sent::add);
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        fragment = (BaseMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_map);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** A fix of the device, where the driver's fixes enter the session. */
    private void fix(double latitude, double longitude) {
        app.channels.onLocations(Collections.singletonList(new Location(latitude, longitude, 1000L)));
        // Only due tasks run here; no delayed work is waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void reply(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        assertTrue(app.channels.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int control) {
        activity.findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DriverSnapshot driver(long id, Location location) {
        DriverSnapshot snapshot = new DriverSnapshot();
        // The driver is identified by a Channel with 0 as its first part and the given id as its
        // second.
        snapshot.driverId = new Channel(0L, id);
        // A null location gives a snapshot with no state and no position; the drivers test sends
        // one to make that driver's marker go away.
        snapshot.state = location == null ? null : DriverState.ONLINE;
        snapshot.location = location;
        return snapshot;
    }

    private static HeatMapZone zone(double latitude, double longitude, int level) {
        HeatMapZone zone = new HeatMapZone();
        zone.outline = new HeatMapStop();
        // The outline is a triangle with sides of 0.01 degrees from the given corner. For
        // zone(30.05, 31.23) it spans 30.05–30.06 and 31.23–31.24, so the point 30.055, 31.235
        // falls inside it.
        zone.outline.points = new ArrayList<>(Arrays.asList(new GeoPoint(latitude, longitude),
                new GeoPoint(latitude + 0.01, longitude), new GeoPoint(latitude + 0.01, longitude + 0.01)));
        zone.level = level;
        return zone;
    }

    /** The overlay's tile at zoom 14 under a point, as the map would ask it. */
    private static byte[] tileAt(TileOverlay tiles, double latitude, double longitude) throws Exception {
        // This is Web Mercator tile numbering: n = 2^14 = 16384 tiles per side, and x = (lon +
        // 180) / 360 · n. For longitude 31.235, x = 211.235 / 360 · 16384 ≈ 9613.5, and the int
        // cast truncates it to tile 9613.
        int n = 1 << 14;
        double radians = Math.toRadians(latitude);
        double y = (1 - Math.log(Math.tan(radians) + 1 / Math.cos(radians)) / Math.PI) / 2;
        return tiles.getTile((int) ((longitude + 180) / 360 * n), (int) (y * n), 14);
    }

    private void assertCameraOn(double latitude, double longitude) {
        // The camera target is cast to GeoBounds and its centre is compared. Here the midpoint of
        // minX and maxX holds the latitude, and the midpoint of minY and maxY holds the longitude.
        GeoBounds camera = (GeoBounds) fragment.mapView.map.j().target;
        assertEquals(latitude, (camera.minX + camera.maxX) / 2, 1e-6);
        assertEquals(longitude, (camera.minY + camera.maxY) / 2, 1e-6);
    }

    @Test
    public void theCameraGoesToTheDriverThenFollowsWithTheWorkingRadiusAround() {
        // Before any fix there is no target, so the camera waits for the driver's first position.
        assertEquals(null, fragment.mapView.map.j().target);

        fix(30.05, 31.23);
        assertCameraOn(30.05, 31.23);
        GoogleMap map = fragment.map;
        assertEquals(1, map.circles.size());
        Circle radius = map.circles.get(0);
        assertEquals(3000.0, radius.getRadius(), 0);
        assertEquals(30.05, radius.getCenter().latitude, 1e-9);

        fix(30.06, 31.25);
        assertCameraOn(30.06, 31.25);
        // After the second fix there is still one circle, so the circle is moved rather than
        // duplicated.
        assertEquals(1, map.circles.size());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theDriversControlAsksForTheOtherDriversAndShowsEachUntilItLeaves() throws Exception {
        // Markers already on the map are counted first, so only the other drivers' markers are
        // counted from here on.
        int drawn = fragment.map.markers.size();
        tap(R.id.drivers_control);
        assertTrue(((DriversControlRequest) sent.get(sent.size() - 1)).enabled);

        reply(driver(7, new Location(30.05, 31.23, 1000L)));
        reply(driver(8, new Location(30.07, 31.21, 1000L)));
        assertEquals(drawn + 2, fragment.map.markers.size());

        // After driver 7 leaves, driver 8's marker moves down to index `drawn`, which is why its
        // latitude of 30.07 is read there.
        reply(driver(7, null));
        assertEquals(drawn + 1, fragment.map.markers.size());
        assertEquals(30.07, fragment.map.markers.get(drawn).getPosition().latitude, 1e-9);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theHeatmapAsksForItsZonesDrawsTheRepliedOnesAsATileOverlayAndOffHidesIt() throws Exception {
        tap(R.id.main_switch);
        assertTrue(sent.get(sent.size() - 1) instanceof HeatmapRequest);

        HeatMapResult heatmap = new HeatMapResult();
        heatmap.zones = new ArrayList<>(Arrays.asList(zone(30.05, 31.23, 15), zone(30.20, 31.50, 35)));
        // The expiry is set 60 s after the current time.
        heatmap.expiresAt = System.currentTimeMillis() + 60000L;
        reply(heatmap);

        assertEquals(1, fragment.map.tileOverlays.size());
        TileOverlay tiles = fragment.map.tileOverlays.get(0);
        // Each zone's tile returns data, while a point away from both zones, at 30.5, 32.0,
        // returns no tile.
        assertNotNull(tileAt(tiles, 30.055, 31.235));
        assertNotNull(tileAt(tiles, 30.205, 31.505));
        assertNull(tileAt(tiles, 30.5, 32.0));
        assertTrue(tiles.isVisible());

        // Switched off, the tiles leave the map.
        tap(R.id.main_switch);
        // Switching off leaves the overlay in the list but makes it invisible.
        assertFalse(tiles.isVisible());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void zonesWithoutOutlinePointsStillPutTheHeatmapOnTheMap() throws Exception {
        tap(R.id.main_switch);
        HeatMapZone zone = zone(30.05, 31.23, 15);
        // With an empty outline, a zone still has to add a visible overlay without raising an
        // error.
        zone.outline.points = new ArrayList<>();
        HeatMapResult heatmap = new HeatMapResult();
        heatmap.zones = new ArrayList<>(Arrays.asList(zone));
        heatmap.expiresAt = System.currentTimeMillis() + 60000L;
        reply(heatmap);

        assertEquals(1, fragment.map.tileOverlays.size());
        assertTrue(fragment.map.tileOverlays.get(0).isVisible());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void theWorkingRadiusPageDrawsItsRadiusOnTheMainMapWhileShown() {
        // The page is opened before the fix, so the fix shows two 3000 circles: the main one and
        // the page's. Closing the page leaves only one.
        tap(R.id.main_action_0);

        fix(30.05, 31.23);
        assertEquals(2, fragment.map.circles.size());
        for (Circle circle : fragment.map.circles) {
            assertEquals(3000.0, circle.getRadius(), 0);
        }

        tap(R.id.radius_close);
        assertEquals(1, fragment.map.circles.size());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
