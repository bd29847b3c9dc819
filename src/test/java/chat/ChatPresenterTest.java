/*
 * Exercises the passenger chat through the app's own wiring. trip() signs the driver in, marks the
 * session connected, starts the main activity and delivers a started order with chat enabled, then
 * builds the trip page from the intent the main activity started. chat() clicks the trip page's
 * message button and builds the ChatActivity it opened. arrives() delivers server messages through
 * the session, and messages the driver sends are collected from session.outgoing. The tests read
 * the chat's rows, the unread flag kept for CHAT by the ChatMessageIndex in the session graph, and
 * the trip page's unread marker.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.ExternalId;
import app.AppRoot;
import app.chat.state.ChatMessageIndex;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.driver.rx.EventRelay;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import data.ChatRequest;
import driver.session.DriverSession;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import schema.Message;
import storage.PreferenceStore;

/** The chat with the passenger, from the running trip's message button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ChatPresenterTest {
    /**
     * Messages on CHAT are the ones unread() tracks, and the channel sent requests carry.
     */
    private static final Channel CHAT = new Channel(1, 5);
    /**
     * The channel given to the order's info in trip(); messages on it are listed in the same chat
     * as CHAT's.
     */
    private static final Channel INFO = new Channel(1, 6);
    private final DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
    /**
     * Filled once trip() subscribes it to the session's outgoing messages.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Kept because pages opened from the trip page show up as started intents on this activity's
     * shadow.
     */
    private DriverMainActivity main;

    private void arrives(String id, String text, long time) {
        arrives(CHAT, id, text, time);
    }

    private void arrives(Channel channel, String id, String text, long time) {
        Message message = new Message();
        message.id = new ExternalId(id);
        message.channel = channel;
        message.text = text;
        message.time = time;
        DriverOnTheWayControllerTest.deliver(session, message);
        // Runs work posted to the main looper so the UI has caught up before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object unread() {
        // The casts reach the index through the session graph; the result is the latest value of
        // CHAT's BehaviorSubject in its unreadSubjects.
        ChatMessageIndex index = (ChatMessageIndex) ((EventRelay) session.graph.value.get()).connector.get();
        return ((BehaviorSubject) index.unreadSubjects.get(CHAT)).getValue();
    }

    /**
     * Text of each row in display order, with any status suffix the row carries.
     */
    private static List<String> rows(ChatActivity chat) {
        LinearLayout list = chat.findViewById(R.id.chat_messages);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_text)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    /** The signed-in, connected driver's page of a started order with its chat, from the main screen. */
    private DriverOnTheWayActivity trip() {
        server.DispatchServer.signIn(session, "Driver");
        // Connected, so sends go out rather than being marked not sent.
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        // Built before the order arrives so it is running when the started order comes in.
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        OrderEnvelope order = DriverOnTheWayControllerTest.order(OrderStatus.STARTED);
        order.order.chatEnabled = true;
        // The order's info, on a channel of its own, comes in the order's message.
        OrderData info = new OrderData();
        info.channel = INFO;
        order.value = info;
        DriverOnTheWayControllerTest.deliver(session, order);
        shadowOf(Looper.getMainLooper()).idle();
        // The trip page is built from the intent main started once the started order arrived.
        return Robolectric.buildActivity(DriverOnTheWayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The trip's message button opens the chat page. */
    private ActivityController<ChatActivity> chat(DriverOnTheWayActivity trip) {
        trip.findViewById(R.id.message_button).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Non-null only if the manifest declares the activity the intent names.
        assertNotNull(main.getPackageManager().resolveActivity(opened, 0));
        return Robolectric.buildActivity(ChatActivity.class, opened).setup();
    }

    @Test
    public void twoMessagesFromTheServerOnBothChannelsAndTwoSentShowInOrderBlankOrTooLongNotSentInputClears() {
        ChatActivity chat = chat(trip()).get();
        // m2 at time 200 arrives before m1 at time 100 on INFO, yet the rows list the time 100
        // message first.
        arrives("m2", "at the gate", 200);
        arrives(INFO, "m1", "coming down", 100);
        EditText input = chat.findViewById(R.id.chat_text);
        send(chat, " ");
        // A single space counts as blank and is refused with the required-text error.
        assertEquals(chat.getString(R.string.message_required_text), String.valueOf(input.getError()));
        send(chat, "x".repeat(301));
        // 301 characters is one more than the 300 accepted below, so the invalid-text error shows.
        assertEquals(chat.getString(R.string.message_invalid_text), String.valueOf(input.getError()));
        assertTrue(sent.isEmpty());

        send(chat, "white car?");
        // A sent message clears the input.
        assertEquals("", input.getText().toString());
        send(chat, "x".repeat(300));
        assertEquals(List.of("white car?", "x".repeat(300)), sent.stream().map(r -> ((ChatRequest) r).content).toList());
        // Sent messages follow the server ones, each marked as sending.
        assertEquals(List.of("coming down", "at the gate", "white car? (sending)", "x".repeat(300) + " (sending)"), rows(chat));
    }

    @Test
    public void theTripPageMarksAChatUnreadOnlyAfterAMessageUntilTheChatIsRead() {
        DriverOnTheWayActivity trip = trip();
        View marker = trip.findViewById(R.id.call_fee_label);
        // Hidden before any message.
        assertEquals(View.GONE, marker.getVisibility());
        arrives("m1", "coming down", 100);
        assertEquals(View.VISIBLE, marker.getVisibility());
        assertNotNull(marker.getBackground());
        chat(trip);
        // Opening the chat marks it read and hides the marker again.
        assertEquals(View.GONE, marker.getVisibility());
    }

    @Test
    public void serverMessagesListedSentOnePendingThenDeliveredFailedWhileDisconnectedUnreadFollowsReadTime() {
        DriverOnTheWayActivity trip = trip();

        arrives("m2", "at the gate", 200);
        arrives("m1", "coming down", 100);
        // Server messages make the chat unread while it is not open.
        assertEquals(Boolean.TRUE, unread());
        // The trip page marks its chat unread.
        assertEquals(View.VISIBLE, trip.findViewById(R.id.call_fee_label).getVisibility());

        ActivityController<ChatActivity> page = chat(trip);
        ChatActivity chat = page.get();
        assertEquals(List.of("coming down", "at the gate"), rows(chat));
        // Showing the chat marks it read.
        assertEquals(Boolean.FALSE, unread());
        assertEquals(View.GONE, trip.findViewById(R.id.call_fee_label).getVisibility());

        // Sent: pending, out through the session, delivered on the server's echo.
        send(chat, "at the door");
        assertEquals("at the door (sending)", rows(chat).get(2));
        ChatRequest request = (ChatRequest) sent.get(sent.size() - 1);
        assertEquals(CHAT, request.channel);
        assertEquals("at the door", request.content);
        // The echo has its own id, srv-1, and a time 500 ms after the request; it turns the
        // pending row into a delivered one instead of adding a row.
        arrives("srv-1", "at the door", request.time + 500);
        assertEquals(List.of("coming down", "at the gate", "at the door (delivered)"), rows(chat));
        // The echo of the driver's own message doesn't make the open chat unread.
        assertEquals(Boolean.FALSE, unread());

        // One sent while disconnected shows as not sent.
        int count = sent.size();
        session.setConnected(false);
        send(chat, "hello?");
        // Disconnected, nothing new goes out and the row is marked not sent.
        assertEquals(count, sent.size());
        assertEquals(List.of("coming down", "at the gate", "at the door (delivered)", "hello? (not sent)"), rows(chat));
        // The message not delivered is kept in the app's stored values.
        ChatMessageIndex restarted = new ChatMessageIndex(new PreferenceStore(RuntimeEnvironment.getApplication()));
        Map pending = (Map) ((Map) restarted.internalMessages.value).get(CHAT);
        assertEquals("hello?", ((ChatRequest) pending.values().iterator().next()).content);
        // Only the undelivered message is kept for CHAT; the delivered one is not there.
        assertEquals(1, pending.size());

        // Closed, the chat is unread again when a newer message comes.
        chat.finish();
        // The chat is finished and taken through the rest of its lifecycle so it no longer counts
        // as open.
        page.pause().stop().destroy();
        // Its time, 1000 ms after the request, is later than every message read, so the chat
        // becomes unread again.
        arrives("m3", "white car?", request.time + 1000);
        assertEquals(Boolean.TRUE, unread());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.call_fee_label).getVisibility());
    }
}
