/*
 * Feeds server messages to the session through a real encode and parse round trip and checks what
 * reaches the main screen. The deliver helper writes each message with ProtoAdapter and parses the
 * bytes with MessageParser before calling handleMessage. openMainScreen must run first, since it
 * signs in, builds the activity and starts recording every presenter view event into the shown
 * list. lastShown then reads the latest payload of one action from that list, and header reads the
 * screen's title text. Both tests go through that sequence and then check session fields and the
 * screen.
 */
package driver.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;
import api.payment.Channel;
import api.payment.Currency;
import api.payment.Money;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import app.protobuf.schema.ItemsResult;
import app.protobuf.schema.ResultFlag;
import app.protobuf.schema.Transaction;
import app.ui.events.DriverAction;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import proto.ProtoMessage;
import serialization.MessageParser;

/** Server messages handed to the session as the connection reads them, up to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class DriverSessionMessagesTest {
    /**
     * Each entry pairs a DriverAction with its payload, appended in the order the presenter
     * emitted them.
     */
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity activity;

    /** Written to the wire, read back by the app's parser and handed to the session. */
    private boolean deliver(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        return session.handleMessage(new MessageParser().parse(out.toByteArray()));
    }

    /** The signed-in driver (whose id the sign-in reply gives) on the main screen. */
    private void openMainScreen() {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // Subscribing after setup records only events emitted from here on, not those from
        // building the activity.
        activity.presenter.viewEvents.subscribe(shown::add);
    }

    /**
     * Scans the whole list so the last matching payload wins, and returns null if the action was
     * never emitted. Keys are compared by identity, which works because DriverAction values are
     * enum constants.
     */
    private Object lastShown(DriverAction action) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : shown) {
            if (entry.getKey() == action) {
                payload = entry.getValue();
            }
        }
        return payload;
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.header_primary_text)).getText().toString();
    }

    /**
     * One USD transaction with the given generation and balance; the generation decides whether
     * the session appends it or starts a new list.
     */
    private static ItemsResult transactions(long generation, long balance) {
        Transaction item = new Transaction();
        item.generation = generation;
        item.balance = balance;
        item.currency = Currency.USD;
        ItemsResult result = new ItemsResult();
        result.items = new ArrayList<>(Arrays.asList(item));
        return result;
    }

    private static DriverStatusUpdate status(Channel driver, DriverState state) {
        DriverStatusUpdate update = new DriverStatusUpdate();
        update.driverId = driver;
        update.status = state;
        return update;
    }

    @Test
    public void serverMessagesReachTheMainScreen() throws Exception {
        openMainScreen();
        ChannelsDataHolder settings = new ChannelsDataHolder();
        // The settings channel number ends up second in the emergency numbers, after the profile's
        // sos number.
        settings.channel = "+15550100";
        settings.channels = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        ChannelsResult profile = new ChannelsResult();
        profile.companyName = "City Taxi";
        profile.sos = "112";
        profile.locationSentAt = 1234L;

        assertTrue(deliver(settings));
        assertTrue(deliver(profile));
        // Uses the id the sign-in stored on the session, so the status counts as this driver's and
        // the header turns to "Online".
        assertTrue(deliver(status((Channel) session.driverId, DriverState.ONLINE)));
        assertTrue(deliver(transactions(1L, 500L)));
        ResultFlag notifications = new ResultFlag();
        notifications.enabled = true;
        assertTrue(deliver(notifications));

        assertEquals(Arrays.asList("112", "+15550100"), activity.presenter.getEmergencyNumbers());
        assertEquals(Boolean.TRUE, lastShown(DriverAction.SET_SOS_VISIBLE));
        assertEquals("City Taxi", ((ChannelsResult) session.channelsResult).companyName);
        assertEquals(Arrays.asList(new Channel(1L, 2L)), ((ChannelsDataHolder) session.channelsData).channels);
        // The profile's locationSentAt is handed on to the location sender as its last sent time.
        assertEquals(1234L, session.locationSender.lastSentTime);
        assertEquals("Online", header());
        assertEquals(new Money(500L, Currency.USD), lastShown(DriverAction.SHOW_BALANCE));
        // A ResultFlag with enabled set marks that there are unread messages.
        assertTrue(activity.presenter.getHasUnreadMessages());
    }

    @Test
    public void transactionsByGenerationAndOnlyThisDriversStatus() throws Exception {
        openMainScreen();
        // Two lists of the same generation accumulate: the session then holds both, and the
        // balance shown is that of the later one, 700.
        deliver(transactions(1L, 500L));
        deliver(transactions(1L, 700L));
        assertEquals(2, session.getTransactions().size());
        assertEquals(new Money(700L, Currency.USD), lastShown(DriverAction.SHOW_BALANCE));
        // A higher generation replaces what was held, leaving one transaction with balance 100.
        deliver(transactions(2L, 100L));
        assertEquals(1, session.getTransactions().size());
        assertEquals(new Money(100L, Currency.USD), lastShown(DriverAction.SHOW_BALANCE));
        // Once the session has transactions, a message without any is a broken state.
        try {
            // An ItemsResult whose items were never set makes the session throw a RuntimeException
            // rather than return false.
            deliver(new ItemsResult());
            fail("a message without transactions was taken");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith("received null transactions"));
        }

        // The status is for driver id (7, 2), not this session's, so it is ignored and the header
        // keeps its initial "Offline".
        deliver(status(new Channel(7L, 2L), DriverState.ONLINE));
        assertEquals("Offline", header());
    }
}
