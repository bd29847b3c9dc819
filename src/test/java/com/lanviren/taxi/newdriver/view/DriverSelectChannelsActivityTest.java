/*
 * A single test of the channels page. The main screen's SELECT_CHANNELS action starts it for a
 * result, and the page's presenter must be the same object the navigator stores under that request
 * code. The presenter must also be attached. A SAVE event closes the presenter and finishes the
 * page with RESULT_OK, after which the navigator no longer holds a screen for that code.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.AppRoot;
import app.screens2.DriverOrdersRepository;
import channelactions.ChannelAction;
import channelactions.ChannelActionType;
import events.DriverEvent;
import events.DriverEventType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The channels page, as the main screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class DriverSelectChannelsActivityTest {
    @Test
    public void hostsTheChannelsScreenOfItsCodeAndFinishesOnSave() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository screens = (DriverOrdersRepository) main.presenter.getNavigator();
        main.presenter.handleAction(new DriverEvent(DriverEventType.SELECT_CHANNELS, null));
        // The request code kept here is the key both screenFor checks use.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();

        DriverSelectChannelsActivity page =
                Robolectric.buildActivity(DriverSelectChannelsActivity.class, started.intent).setup().get();
        // The page takes over the navigator's existing presenter rather than creating its own.
        assertSame(screens.screenFor(started.requestCode), page.presenter);
        assertTrue(page.presenter.attached);
        assertFalse(page.isFinishing());

        page.presenter.onEvent(new ChannelAction(ChannelActionType.SAVE, null));
        assertTrue(page.presenter.closed);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The navigator's entry for the code is gone once the page finishes.
        assertNull(screens.screenFor(started.requestCode));
    }
}
