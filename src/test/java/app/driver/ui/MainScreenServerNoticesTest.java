/*
 * Checks what server messages change on the driver main screen: channels that allow going online,
 * the reason shown for a disposed running order, the stats line and the cooldown line. Before each
 * test the driver is signed in, granted location, connected, and the screen is started, with
 * outgoing messages and presenter view events recorded. Messages go through
 * DriverOnTheWayControllerTest.deliver, and the main looper idles after each so posted UI updates
 * apply. The @After hook fails a test if RxJava reported any error to its global handler.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.SessionReadyMessage;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import app.protobuf.schema.FareDetails;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderUpdated;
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
import ordertracking.DriverStats;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import proto.ProtoMessage;

/** What the server's messages bring to the main screen: channels, a disposed order, stats and a cooldown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class MainScreenServerNoticesTest {
    /**
     * Filled by RxJava's global error handler and asserted empty after each test.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    /**
     * Subscribed right after the screen starts, so it also holds events caused by each test's
     * profile.
     */
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity activity;

    @Before
    public void openMainScreen() {
        // Installed first so errors during sign-in and activity setup are also caught.
        RxJavaPlugins.setErrorHandler(errors::add);
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        activity.presenter.viewEvents.subscribe(shown::add);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        // Asserted after the reset, so RxJava's default hooks are restored even if this fails.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    private void receive(ProtoMessage message) throws Exception {
        app.driver.ontheway.DriverOnTheWayControllerTest.deliver(session, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The driver's profile, which brings the channels the driver works in. */
    private void receiveChannels() throws Exception {
        ChannelsResult profile = new ChannelsResult();
        // A single channel (1, 2) in the profile is enough to lift the no-channels block.
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        receive(profile);
    }

    @Test
    public void theFirstProfileWithChannelsLetsTheDriverGoOnlineWithNoChannelsNotice() throws Exception {
        receiveChannels();
        // The click leads to the restrictions page, which is declined before the outcome is
        // checked.
        activity.findViewById(R.id.online_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restrictions = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getPackageManager().resolveActivity(restrictions, 0));
        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, restrictions).setup().get()
                .findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No no-channels notice at any point, neither while the profile was handled nor during the
        // toggle.
        assertTrue(shown.stream().noneMatch(entry -> entry.getKey() == DriverAction.SHOW_NO_CHANNELS));
        // Checks the last message sent, so anything sent earlier does not affect the outcome.
        assertEquals(DriverState.ONLINE, ((DriverStatusUpdate) sent.get(sent.size() - 1)).status);
    }

    @Test
    public void aDisposedRunningOrderShowsWhy() throws Exception {
        receiveChannels();
        // Session readiness and channels come before the running order it then tracks.
        receive(new SessionReadyMessage());
        OrderEnvelope envelope = DriverOnTheWayControllerTest.order(OrderStatus.STARTED);
        receive(envelope);

        OrderUpdated disposed = new OrderUpdated();
        // The update names the running order's own id.
        disposed.orderId = envelope.order.id;
        // DISPOSED_REASON_B maps to the disposed_reason_b string shown as the alert dialog's
        // message.
        disposed.reason = FareDetails.DISPOSED_REASON_B;
        receive(disposed);
        assertEquals(activity.getString(R.string.disposed_reason_b),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void theServersStatsFillTheStatsLineAndItsSettingsShowTheCooldown() throws Exception {
        DriverStats stats = new DriverStats();
        // Rating 4.5 and 12 completed trips format to "Rating 4.5 · 12 trips".
        stats.rating = 4.5f;
        stats.completedTrips = 12;
        receive(stats);
        assertEquals("Rating 4.5 · 12 trips", text(R.id.main_text_5));

        ChannelsDataHolder settings = new ChannelsDataHolder();
        // Cooldown "10 min" shows as "Cooldown: 10 min".
        settings.cooldown = "10 min";
        receive(settings);
        assertEquals("Cooldown: 10 min", text(R.id.main_text_6));
        // Settings without a cooldown clear the line to an empty string instead of keeping the old
        // value.
        receive(new ChannelsDataHolder());
        assertEquals("", text(R.id.main_text_6));
    }
}
