/*
 * Tests that the signed-in main screen opens each page as an activity for result, and that the
 * navigator holds the matching screen object under that request's code. Actions go to the main
 * presenter one at a time, and each started intent is taken right after, so pages are checked in
 * the order they start. RxJava errors are collected by a handler the test installs and resets
 * afterwards, so an error swallowed in any screen still fails the test.
 */
package app.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.AppRoot;
import app.channels.ChannelsPresenter;
import app.credit.CreditPresenter;
import app.orderlist.PreordersViewModel;
import app.timesync.TimeSyncPresenter;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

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
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @After
    public void resetRx() {
        // The RxJava plugins are global, so the installed error handler is removed before other
        // tests run.
        RxJavaPlugins.reset();
    }

    @Test
    public void mainScreenOpensEachPageInItsActivity() {
        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava would otherwise route to its global handler; the list must be
        // empty at the end.
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        activity.presenter.handleAction(new DriverEvent(DriverEventType.SELECT_CHANNELS, null));
        assertOpened(activity, DriverSelectChannelsActivity.class, ChannelsPresenter.class);
        activity.presenter.handleAction(new DriverEvent(DriverEventType.SCHEDULED_JOBS, null));
        assertOpened(activity, DriverScheduledJobsActivity.class, PreordersViewModel.class);
        activity.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        assertOpened(activity, DriverCreditInfoActivity.class, CreditPresenter.class);
        // The device clock turns out five minutes off, so the main screen opens the time sync page
        // (which then stays on top).
        app.channels.timeOffset.setOffset(5 * 60_000L);
        assertOpened(activity, DriverSyncTimeActivity.class, TimeSyncPresenter.class);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** The next activity started is page, under the request code of the screen the navigator built. */
    private static ShadowActivity.IntentForResult assertOpened(DriverMainActivity activity, Class<?> page, Class<?> screen) {
        // Takes the next intent started for result, so each call checks exactly one start, in
        // order.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(page.getName(), started.intent.getComponent().getClassName());
        // The navigator is asked for the screen it built under that request code; on failure the
        // message shows what was found instead.
        Object built = ((DriverOrdersRepository) activity.presenter.getNavigator()).screenFor(started.requestCode);
        assertTrue(String.valueOf(built), screen.isInstance(built));
        return started;
    }
}
