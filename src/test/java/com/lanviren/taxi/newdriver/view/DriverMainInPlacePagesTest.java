package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.AppRoot;
import app.account.WorkingRadiusPresenter;
import app.protobuf.schema.ChannelsResult;
import app.screens2.DriverOrdersRepository;

import events.DriverEvent;
import events.DriverEventType;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        ((ChannelsResult) app.channels.channelsResult).defaultWorkingRadius = 3000L;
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
}
