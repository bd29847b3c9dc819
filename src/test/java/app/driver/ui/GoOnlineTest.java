/*
 * Drives the driver main screen under Robolectric through going online from its switch. The open
 * helper signs the driver in, marks the shared session connected, records every outgoing message
 * and presenter view event, starts the activity and feeds it a channel profile. Each test then
 * clicks the switch, declines the background-restrictions page and checks what the session sent.
 * It then hands the session a server reply, either an ONLINE status or a DriverOnlineResult
 * refusal, and checks the header text and the switch state. open() must run first, because it
 * creates the session, activity and switch that every other helper uses.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import api.payment.Channel;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.CreditStatus;
import app.protobuf.schema.DriverOnlineResult;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import app.ui.events.DriverAction;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The driver goes online from the main screen's switch, and the server's status reply shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class GoOnlineTest {
    /**
     * Filled by RxJava's global error handler; the first two tests assert it is still empty once
     * the reply has been handled.
     */
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Every object the session emits on outgoing, in order; the tests count it to prove exactly
     * one status update, or none, went out.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Presenter view events as key/value pairs keyed by an action such as
     * DriverAction.SHOW_NO_CHANNELS.
     */
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity activity;
    private SwitchCompat onlineSwitch;

    @After
    public void resetRx() {
        // Restores RxJava's default hooks so the handler bound to this instance's list does not
        // leak into the next test.
        RxJavaPlugins.reset();
    }

    /** The signed-in, connected driver with these channels on the started main screen. */
    private void open(Channel... channels) {
        // Installed before sign-in and activity setup, so errors raised there are caught too.
        RxJavaPlugins.setErrorHandler(errors::add);
        // The session is the application's single shared one, reached through AppRoot.channels.
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        // A device with the location permission, which going online checks first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Connected before the activity starts, so the screen begins from a connected session; the
        // last test turns this off to block sending.
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist when the test looks them up.
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // Delivered before subscribing to viewEvents, so shown holds only events caused by the
        // test's own toggles.
        receiveChannels(channels);
        activity.presenter.viewEvents.subscribe(shown::add);
        onlineSwitch = activity.findViewById(R.id.online_switch);
        // Baseline for every test: before any toggle the header reads Offline.
        assertEquals("Offline", header());
    }

    /** The server's profile (405) with the driver's channels, which the main screen takes as the account's. */
    private void receiveChannels(Channel... channels) {
        ChannelsResult profile = new ChannelsResult();
        // Wrapped in an ArrayList because Arrays.asList is fixed-size; with no arguments the
        // profile carries an empty channel list.
        profile.channelList = new ArrayList<>(Arrays.asList(channels));
        DriverOnTheWayControllerTest.deliver(session, profile);
        // Runs the main-thread tasks the session's handler posted, so the screen shows the profile
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toggle() {
        // The click alone only queues work; the idle that follows lets the presenter react before
        // anything is checked.
        onlineSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Going online first asks to lift the background restrictions; the driver declines. */
    private void declineRestrictions() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started page
        // can be read only once.
        Intent page = shadowOf(activity).getNextStartedActivity();
        // Resolving the intent proves the restrictions page is declared in the manifest, not just
        // started.
        assertNotNull(activity.getPackageManager().resolveActivity(page, 0));
        // Built from the same intent, so the page gets whatever extras the main screen put in it.
        DriverBackgroundRestrictionsActivity restrictions =
                Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, page).setup().get();
        restrictions.findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining finishes the page; the main screen's go-online attempt then carries on without
        // the restrictions lifted.
        assertTrue(restrictions.isFinishing());
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.header_primary_text)).getText().toString();
    }

    @Test
    public void switchSendsGoOnlineAndTheStatusReplyShowsOnline() throws Exception {
        open(new Channel(1L, 2L));
        toggle();
        declineRestrictions();

        // Exactly one message left the session between the toggle and the decline: the status
        // update.
        assertEquals(1, sent.size());
        DriverStatusUpdate request = (DriverStatusUpdate) sent.get(0);
        // The driver's own id, as the sign-in profile gave it.
        assertEquals(((app.protobuf.schema.ChannelsDataSource) session.dataSource).driverId, request.driverId);
        assertNotNull(request.driverId);
        assertEquals(DriverState.ONLINE, request.status);
        // Until the server answers, the switch stays disabled.
        assertFalse(onlineSwitch.isEnabled());

        // The reply echoes the request's driver id and ONLINE status, as the server would confirm
        // it.
        DriverStatusUpdate reply = new DriverStatusUpdate();
        reply.driverId = request.driverId;
        reply.status = DriverState.ONLINE;
        DriverOnTheWayControllerTest.deliver(session, reply);
        shadowOf(Looper.getMainLooper()).idle();

        // The error list is printed as the failure message, so any swallowed handler failure shows
        // up here.
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals("Online", header());
        assertTrue(onlineSwitch.isChecked());
        // The reply re-enables the switch that the pending request had disabled.
        assertTrue(onlineSwitch.isEnabled());
    }

    @Test
    public void switchRefusedByTheServerShowsWhyAndStaysOffline() throws Exception {
        open(new Channel(1L, 2L));
        toggle();
        declineRestrictions();
        assertEquals(1, sent.size());

        DriverOnlineResult refusal = new DriverOnlineResult();
        // NOT_ENOUGH_CREDIT maps to the driver_not_enough_credit string in an alert dialog.
        refusal.reason = CreditStatus.NOT_ENOUGH_CREDIT;
        DriverOnTheWayControllerTest.deliver(session, refusal);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(activity.getString(R.string.driver_not_enough_credit),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("Offline", header());
        // After the refusal the switch falls back to unchecked and enabled, so the driver can try
        // again.
        assertFalse(onlineSwitch.isChecked());
        assertTrue(onlineSwitch.isEnabled());
    }

    @Test
    public void switchRefusedBeforeTheServerAnswersStaysOffline() {
        // Without channels the screen asks for them and sends nothing.
        open();
        // The toggle still leads through the restrictions page before the missing channels are
        // noticed.
        toggle();
        declineRestrictions();
        assertTrue(sent.isEmpty());
        // The presenter asked the view to show the no-channels notice instead of sending a
        // request.
        assertTrue(shown.stream().anyMatch(entry -> entry.getKey() == DriverAction.SHOW_NO_CHANNELS));
        assertEquals("Offline", header());
        assertFalse(onlineSwitch.isChecked());
        assertTrue(onlineSwitch.isEnabled());

        // With channels but no connection, the request can't go out.
        receiveChannels(new Channel(1L, 2L));
        // Channels are now present; taking the connection away is the only thing left stopping the
        // request.
        session.setConnected(false);
        toggle();
        // Still nothing in sent, and the switch ends unchecked and enabled as in the no-channels
        // case.
        assertTrue(sent.isEmpty());
        assertEquals("Offline", header());
        assertFalse(onlineSwitch.isChecked());
        assertTrue(onlineSwitch.isEnabled());
    }
}
