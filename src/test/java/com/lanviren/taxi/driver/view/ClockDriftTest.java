/*
 * Checks the clock drift flow from a server reply to the time page closing. Each reply is encoded
 * as the server would send it, parsed by the app's parser and handed to the session, which makes
 * the main screen start the time page. The page shows the server's time zone, taken from an
 * earlier profile message. A repeat reply opens no second page. Tapping sync sends a request and
 * disables the button, and a reply with no offset finishes the page. Rx errors are collected
 * through a global handler that is reset after each test.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import api.payment.SyncTimeRequest;
import api.payment.SyncTimeResponse;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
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
import org.robolectric.shadows.ShadowActivity;
import serialization.MessageParser;

/** The server's time sync reply shows the device clock 5 minutes off: the time page opens, and syncing closes it. */
@RunWith(RobolectricTestRunner.class)
public class ClockDriftTest {
    /**
     * Collects errors routed to the global Rx error handler; an empty list at the end shows no
     * stream failed unnoticed.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private DriverSession session;

    @After
    public void resetRx() {
        // The Rx error handler is global, so it is reset to keep one test's handler from catching
        // another test's errors.
        RxJavaPlugins.reset();
    }

    /**
     * Builds a reply whose server time is the current client time plus the given offset, for
     * example 300000 ms for five minutes ahead. It sends the bytes through the parser so the
     * session handles them like a network message.
     */
    private void receiveTime(long serverAhead) throws Exception {
        SyncTimeResponse reply = new SyncTimeResponse();
        reply.clientTime = System.currentTimeMillis();
        reply.serverTime = reply.clientTime + serverAhead;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        reply.writeTo(new ProtoAdapter(out), false, null);
        // A true return shows the session accepted the parsed message.
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        // Idling the main looper runs work the session posted to the UI thread, such as starting
        // the page, before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReplyFiveMinutesOffOpensTheTimePageAndSyncingClosesIt() throws Exception {
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        // The session is marked connected before the sync tap, whose request the test expects on
        // the outgoing stream.
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        // Every outgoing message is recorded, so the last entry is the newest request.
        session.outgoing.subscribe(sent::add);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // The server's profile tells its time zone, three hours ahead of UTC.
        app.protobuf.schema.ChannelsResult profile = new app.protobuf.schema.ChannelsResult();
        // 3 * 3_600_000 ms is 10,800,000 ms, three hours, which the page shows as GMT+03:00.
        profile.serverTime = 3 * 3_600_000L;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        profile.writeTo(new ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        // The profile message alone starts no page.
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());

        // A five minute offset, 300000 ms, is large enough to open the time page.
        receiveTime(5 * 60_000L);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(app.getPackageManager().resolveActivity(started.intent, 0));
        DriverSyncTimeActivity page = Robolectric.buildActivity(DriverSyncTimeActivity.class, started.intent).setup().get();
        assertEquals("The time of the device is wrong.",
                ((TextView) page.findViewById(R.id.sync_time_message)).getText().toString());
        assertEquals("Server time zone: GMT+03:00",
                ((TextView) page.findViewById(R.id.sync_time_timezone)).getText().toString());
        // Another reply while the page is open opens no second one.
        receiveTime(5 * 60_000L);
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());

        page.findViewById(R.id.sync_time_sync).performClick();
        assertTrue(sent.get(sent.size() - 1) instanceof SyncTimeRequest);
        // After the tap, the button stays disabled and the page stays open while the request waits
        // for its reply.
        assertFalse(page.findViewById(R.id.sync_time_sync).isEnabled());
        assertFalse(page.isFinishing());

        // A zero offset reply means the clock is in sync, which finishes the page.
        receiveTime(0L);
        assertTrue(page.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
