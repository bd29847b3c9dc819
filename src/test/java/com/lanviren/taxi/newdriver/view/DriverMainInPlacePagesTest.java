package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.AppRoot;
import app.account.WorkingRadiusPresenter;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.screens2.DriverOrdersRepository;

import com.lanviren.taxi.R;

import events.DriverEvent;
import events.DriverEventType;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import serialization.MessageParser;

@RunWith(RobolectricTestRunner.class)
public class DriverMainInPlacePagesTest {
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void workingRadiusPageIsShownOnTheMainScreenAndEndsItsCodeWhenClosed() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        ChannelsResult profile = new ChannelsResult();
        profile.defaultWorkingRadius = 3000L;
        DriverOnTheWayControllerTest.deliver(app.channels, profile);
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository screens = (DriverOrdersRepository) activity.presenter.getNavigator();
        List<Object> shown = new ArrayList<>();
        screens.shownScreens.subscribe(shown::add);

        activity.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_12, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, shown.size());
        WorkingRadiusPresenter page = (WorkingRadiusPresenter) shown.get(0);
        assertTrue(page.attached);
        assertSame(activity, page.boundView);
        int code = 1;
        while (screens.screenFor(code) != page) {
            code++;
        }

        page.close();
        assertFalse(page.attached);
        assertNull(page.boundView);
        assertNull(screens.screenFor(code));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void workingRadiusIsChangedSavedAndReadBackOnReopening() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        List<Object> sent = new ArrayList<>();
        app.channels.setConnected(true);
        app.channels.outgoing.subscribe(sent::add);
        receive(app, new ChannelsDataHolder());
        ChannelsResult profile = new ChannelsResult();
        profile.defaultWorkingRadius = 3000L;
        receive(app, profile);
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        List<Object> shown = new ArrayList<>();
        ((DriverOrdersRepository) activity.presenter.getNavigator()).shownScreens.subscribe(shown::add);

        activity.findViewById(R.id.main_action_0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radius_page).getVisibility());
        assertEquals("Working radius", text(activity, R.id.radius_title));
        assertEquals("3.0 km", text(activity, R.id.radius_value));
        tap(activity, R.id.radius_increase);
        tap(activity, R.id.radius_increase);
        tap(activity, R.id.radius_increase);
        tap(activity, R.id.radius_decrease);
        assertEquals("5.0 km", text(activity, R.id.radius_value));
        activity.findViewById(R.id.radius_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000L, ((ChannelsDataHolder) sent.get(sent.size() - 1)).workingRadius);

        // The server confirms with the settings as saved; the page opened again shows them.
        ChannelsDataHolder saved = new ChannelsDataHolder();
        saved.workingRadius = 5000L;
        receive(app, saved);
        ((WorkingRadiusPresenter) shown.get(0)).close();
        assertEquals(View.GONE, activity.findViewById(R.id.radius_page).getVisibility());
        activity.findViewById(R.id.main_action_0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.0 km", text(activity, R.id.radius_value));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    private static void receive(AppRoot app, proto.ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        assertTrue(app.channels.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(DriverMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A press and release of a held button. */
    private static void tap(DriverMainActivity activity, int id) {
        View button = activity.findViewById(id);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
