package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import api.payment.Location;

import app.AppRoot;
import app.protobuf.schema.ChannelsResult;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.BaseMapFragment;

import geo.GeoBounds;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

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

@RunWith(RobolectricTestRunner.class)
public class DriverMainMapTest {
    private final List<Throwable> errors = new ArrayList<>();
    private AppRoot app;
    private DriverMainActivity activity;
    private BaseMapFragment fragment;

    @Before
    public void startMainScreen() {
        RxJavaPlugins.setErrorHandler(errors::add);
        app = (AppRoot) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.DispatchServer.signIn(app.channels, "Driver");
        ((ChannelsResult) app.channels.channelsResult).defaultWorkingRadius = 3000L;
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        fragment = (BaseMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_map);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void fix(double latitude, double longitude) {
        app.channels.orderStore.onLocations(Collections.singletonList(new Location(latitude, longitude, 1000L)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertCameraOn(double latitude, double longitude) {
        GeoBounds camera = (GeoBounds) fragment.mapView.map.j().target;
        assertEquals(latitude, (camera.minX + camera.maxX) / 2, 1e-6);
        assertEquals(longitude, (camera.minY + camera.maxY) / 2, 1e-6);
    }

    @Test
    public void theCameraGoesToTheDriverThenFollowsWithTheWorkingRadiusAround() {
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
        assertEquals(1, map.circles.size());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
