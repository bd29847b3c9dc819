/*
 * Tests WorkingRadiusPresenter built over the session's cache after a sign-in and two delivered
 * messages: a channel result with the default radius, and settings with the driver's radius. The
 * presenter's view events are recorded as action and event pairs in shown. lastShown reads the
 * newest payload for an action, giving the value the screen would show after the latest change.
 * sent is checked right after each click, so a save must reach the outgoing stream on the calling
 * thread.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.payment.UpdateMessage;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.events.RadiusEvent;
import app.events.RadiusEventType;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.ui.events.WorkingRadiusAction;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.UiEvent;

/** The radius screen as the app opens it: its store comes from the session's orders component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class WorkingRadiusPresenterTest {
    private final List<Object> sent = new ArrayList<>();
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;

    @Before
    public void connect() {
        // The session comes from the application, and sent subscribes to its outgoing stream
        // before each test.
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
    }

    /**
     * The default is delivered before the settings, and onStart runs only after subscribing, so
     * its first emissions are recorded.
     */
    private WorkingRadiusPresenter open(long workingRadius, long defaultRadius) {
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult company = new ChannelsResult();
        company.defaultWorkingRadius = defaultRadius;
        DriverOnTheWayControllerTest.deliver(session, company);
        ChannelsDataHolder settings = new ChannelsDataHolder();
        settings.workingRadius = workingRadius;
        DriverOnTheWayControllerTest.deliver(session, settings);
        WorkingRadiusPresenter presenter = new WorkingRadiusPresenter(session.cache);
        presenter.viewEvents.subscribe(shown::add);
        presenter.onStart();
        return presenter;
    }

    private static void click(WorkingRadiusPresenter presenter, RadiusEventType type) {
        presenter.handleAction(new RadiusEvent(type, null));
    }

    /**
     * Scans all of shown and keeps the last match, so a later presenter's events override earlier
     * ones; it returns null if the action never appeared.
     */
    private Object lastShown(WorkingRadiusAction action) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : shown) {
            if (entry.getKey() == action) {
                payload = ((UiEvent) entry.getValue()).payload;
            }
        }
        return payload;
    }

    @Test
    public void increasedRadiusIsSavedThroughTheSession() {
        WorkingRadiusPresenter presenter = open(5000L, 3000L);
        assertEquals(5000L, lastShown(WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE));
        click(presenter, RadiusEventType.INCREASE_PRESSED);
        // One increase adds 1000: 5000 becomes 6000.
        assertEquals(6000L, lastShown(WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE));
        click(presenter, RadiusEventType.SAVE_CLICKED);
        assertEquals(1, sent.size());
        assertEquals(6000L, ((ChannelsDataHolder) sent.get(0)).workingRadius);
        // The request carries 6000 while session.workSettings still holds 5000; the new radius
        // shows as stored only after the reply.
        assertEquals(5000L, ((ChannelsDataHolder) session.workSettings).workingRadius);
        int before = shown.size();
        // The reply makes the presenter emit again, and the value shown stays 6000.
        DriverOnTheWayControllerTest.deliver(session, new UpdateMessage());
        assertTrue(shown.size() > before);
        assertEquals(6000L, lastShown(WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE));
    }

    @Test
    public void radiusStaysWithinItsLimitsAndAnUnchangedOneIsNotSent() {
        // 50000 is the upper limit. Increasing is disabled from the start, and pressing increase
        // then save leaves the value at 50000.
        WorkingRadiusPresenter atMax = open(50000L, 3000L);
        assertEquals(false, lastShown(WorkingRadiusAction.ENABLE_WORKING_RADIUS_INCREASING));
        click(atMax, RadiusEventType.INCREASE_PRESSED);
        click(atMax, RadiusEventType.SAVE_CLICKED);
        assertEquals(50000L, lastShown(WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE));

        // No radius of the driver's own: the channel default is used, here the lower limit.
        WorkingRadiusPresenter atMin = open(0L, 1000L);
        // A working radius of 0 falls back to the default of 1000, the lower limit, so decreasing
        // is disabled.
        assertEquals(1000L, lastShown(WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE));
        assertEquals(false, lastShown(WorkingRadiusAction.ENABLE_WORKING_RADIUS_DECREASING));
        click(atMin, RadiusEventType.DECREASE_PRESSED);
        click(atMin, RadiusEventType.SAVE_CLICKED);
        assertEquals(1000L, lastShown(WorkingRadiusAction.UPDATE_WORKING_RADIUS_VALUE));
        // Neither save sent anything, because both radii were unchanged.
        assertTrue(sent.isEmpty());
    }
}
