/*
 * Drives TimeSyncPresenter against a DriverSession whose clock is the device's own, feeding it
 * server times that differ from that clock by a chosen offset. Each test builds the screen through
 * open(), which records the latest payload of every view event in shown. Each test then reads the
 * presenter's closed, retryTimer, timezoneCorrect and progressShown fields, and those payloads,
 * after each new server time or button action. A server time delivered after open() makes the
 * presenter check again, so later deliveries stand for server replies. The default time zone one
 * test changes is put back after every test.
 */
package app.timesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.payment.SyncTimeRequest;
import api.payment.SyncTimeResponse;
import app.cache.CacheHolder;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsResult;
import app.ui.events.TimeCheckAction;
import app.ui.events.TimeZoneMode;
import app.ui.input.ButtonClick;
import app.ui.input.TimeSyncButton;
import driver.session.DriverSession;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.UiEvent;

@RunWith(RobolectricTestRunner.class)
public class TimeSyncPresenterTest {
    private static final long MINUTE = 60_000L;
    /**
     * Captured when the test instance is built, before any test sets another default zone, so
     * restoreZone can put it back.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    /**
     * Handing the session the trampoline scheduler, which runs each task on the calling thread,
     * lets assertions follow deliveries directly with no waiting.
     */
    private final DriverSession session = new DriverSession(Schedulers.trampoline());
    /** What the screen last showed for each action. */
    private final Map<Object, Object> shown = new HashMap<>();

    @After
    public void restoreZone() {
        // TimeZone.setDefault changes the zone for the whole JVM; without this, the GMT+02:00 set
        // by the zone test would carry into tests run after it.
        TimeZone.setDefault(savedZone);
    }

    /** The server's time (2060) as bytes, its clock ahead of this device's by offset. */
    private void serverTime(long offset) {
        SyncTimeResponse reply = new SyncTimeResponse();
        // Read against System.currentTimeMillis, the same source open() gives the session clock,
        // so the two differ by offset plus the few milliseconds between calls: 5 * MINUTE puts the
        // server 300,000 ms ahead.
        reply.serverTime = System.currentTimeMillis() + offset;
        DriverOnTheWayControllerTest.deliver(session, reply);
    }

    /** Opens the screen as ScreenFactory does, on a session whose clock is off by offset. */
    private TimeSyncPresenter open(long offset) {
        // Set before the first server time arrives, so every check measures against the device
        // clock.
        session.clock = System::currentTimeMillis;
        serverTime(offset);
        CacheHolder holder = new CacheHolder();
        holder.session = session;
        TimeSyncPresenter presenter = new TimeSyncPresenter(holder);
        // Subscribed before checkTimeSync so the first check's events are caught; each key keeps
        // only its newest payload, so a later event replaces an earlier one, a null payload
        // included.
        presenter.viewEvents.subscribe(e -> shown.put(e.getKey(), ((UiEvent) e.getValue()).payload));
        presenter.checkTimeSync();
        return presenter;
    }

    @Test
    public void staysOpenWhileClockIsOffAndClosesOnceInSync() {
        TimeSyncPresenter presenter = open(5 * MINUTE);
        assertFalse(presenter.closed);
        // Five minutes off keeps the screen open and the retry timer running, and the screen
        // reports both time and zone as wrong.
        assertTrue(presenter.retryTimer.running);
        assertEquals(TimeZoneMode.TIME_AND_TIMEZONE, shown.get(TimeCheckAction.SHOW_INCORRECT_TYPE));

        // A minute behind is within tolerance: this new server time triggers a recheck that closes
        // the screen and stops the timer.
        serverTime(-MINUTE);
        assertTrue(presenter.closed);
        assertFalse(presenter.retryTimer.running);
    }

    @Test
    public void offsetOfTheZoneDifferenceIsShownAsWrongTimezone() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        server.DispatchServer.signIn(session, "Driver");
        ChannelsResult profile = new ChannelsResult();
        // 3 * 60 * MINUTE is 10,800,000 ms, three hours; the screen then names GMT+03:00 as the
        // right zone against the device's GMT+02:00.
        profile.serverTime = 3 * 60 * MINUTE;
        DriverOnTheWayControllerTest.deliver(session, profile);

        // Off by exactly the hour between GMT+03:00 and GMT+02:00: only the zone is wrong.
        TimeSyncPresenter presenter = open(-60 * MINUTE);
        // Sixty minutes off, the size of that one-hour zone gap, counts as a zone-only error, and
        // timezoneCorrect reads true here.
        assertTrue(presenter.timezoneCorrect);
        assertEquals(TimeZoneMode.TIMEZONE, shown.get(TimeCheckAction.SHOW_INCORRECT_TYPE));
        assertEquals("GMT+03:00", shown.get(TimeCheckAction.SHOW_CORRECT_TIMEZONE));
        assertEquals("GMT+02:00", shown.get(TimeCheckAction.SHOW_INCORRECT_TIMEZONE));

        // Off by more than three minutes from that hour: the time is wrong as well.
        serverTime(64 * MINUTE);
        // 64 minutes is 4 beyond the one-hour gap, so the mode becomes TIME_AND_TIMEZONE and the
        // incorrect-zone payload is replaced by null.
        assertFalse(presenter.timezoneCorrect);
        assertEquals(TimeZoneMode.TIME_AND_TIMEZONE, shown.get(TimeCheckAction.SHOW_INCORRECT_TYPE));
        assertNull(shown.get(TimeCheckAction.SHOW_INCORRECT_TIMEZONE));
        assertFalse(presenter.closed);
    }

    @Test
    public void syncButtonSendsRequestAndResponseEndsProgress() {
        List<Object> sent = new ArrayList<>();
        // Subscribed before open() so every outgoing message lands in sent.
        session.outgoing.subscribe(sent::add);
        TimeSyncPresenter presenter = open(5 * MINUTE);

        presenter.handleAction(new ButtonClick(TimeSyncButton.SYNC, null));
        // The session has not been marked connected yet, so this SYNC sends nothing and only
        // reports the progress as hidden.
        assertTrue(sent.isEmpty());
        assertEquals(Boolean.FALSE, shown.get(TimeCheckAction.SHOW_PROGRESS));

        session.setConnected(true);
        presenter.handleAction(new ButtonClick(TimeSyncButton.SYNC, null));
        assertTrue(sent.get(0) instanceof SyncTimeRequest);
        // Once connected, SYNC puts a SyncTimeRequest first in sent and marks the progress as
        // shown.
        assertTrue(presenter.progressShown);
        assertEquals(Boolean.TRUE, shown.get(TimeCheckAction.SHOW_PROGRESS));

        presenter.handleAction(new ButtonClick(TimeSyncButton.OPEN_TIME_SETTINGS, null));
        // Only the emission of OPEN_TIME_SETTINGS is checked; its payload is not read.
        assertTrue(shown.containsKey(TimeCheckAction.OPEN_TIME_SETTINGS));

        // The response hides the progress and checks again; the clock is still off.
        serverTime(5 * MINUTE);
        assertFalse(presenter.progressShown);
        assertEquals(Boolean.FALSE, shown.get(TimeCheckAction.SHOW_PROGRESS));
        assertFalse(presenter.closed);
        // Five minutes off again, so the retry timer that was running before the request is still
        // running.
        assertTrue(presenter.retryTimer.running);
    }
}
