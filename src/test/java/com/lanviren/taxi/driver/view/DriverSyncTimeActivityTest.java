/*
 * Tests the time sync page as tied to the navigator's request codes. Setup sets the session's time
 * offset to five minutes before building the main screen, so the main screen starts the page, and
 * it keeps the intent and request code. One test checks that the page's presenter is the screen
 * stored under that code. Bringing the offset to one minute then closes it with RESULT_OK and
 * removes the code. The other test checks that backing out cancels and removes the code, after
 * which a relaunch with the same intent finishes at once.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.AppRoot;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The time sync page, as the main screen opens it when the device clock is off. */
@RunWith(RobolectricTestRunner.class)
public class DriverSyncTimeActivityTest {
    private AppRoot app;
    private DriverOrdersRepository screens;
    /**
     * The intent and request code the main screen started the page with; both tests build the page
     * from it.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void openMainScreenWithClockOff() {
        app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        // The offset is set before the main screen is built, so the screen finds the clock already
        // off when it starts.
        app.channels.timeOffset.setOffset(5 * 60_000L);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The main screen's navigator is the repository that maps request codes to their screens.
        screens = (DriverOrdersRepository) main.presenter.getNavigator();
        started = shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void showsTheScreenOfItsCodeAndFinishesOnceTheClockIsInSync() {
        DriverSyncTimeActivity page = Robolectric.buildActivity(DriverSyncTimeActivity.class, started.intent).setup().get();
        assertSame(screens.screenFor(started.requestCode), page.presenter);
        assertTrue(page.presenter.attached);
        assertFalse(page.isFinishing());

        // One minute, 60000 ms, counts as in sync here, down from five minutes, so the presenter
        // closes and the page finishes.
        app.channels.timeOffset.setOffset(60_000L);
        assertTrue(page.presenter.closed);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Closing also drops the screen filed under the request code.
        assertNull(screens.screenFor(started.requestCode));
    }

    @Test
    public void leavingBeforeTheClockIsInSyncCancelsTheCode() {
        ActivityController<DriverSyncTimeActivity> controller =
                Robolectric.buildActivity(DriverSyncTimeActivity.class, started.intent).setup();
        DriverSyncTimeActivity page = controller.get();
        page.onBackPressed();
        // The code is checked only after the full exit lifecycle has run.
        controller.pause().stop().destroy();
        assertNull(screens.screenFor(started.requestCode));
        assertTrue(page.presenter.closed);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // A page started again for the ended code has nothing to show.
        assertTrue(Robolectric.buildActivity(DriverSyncTimeActivity.class, started.intent).setup().get().isFinishing());
    }
}
