package app.wallet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.payment.Channel;
import api.payment.ExternalId;
import app.AppRoot;
import app.chat.state.ChatMessageIndex;
import app.di.provider.ServiceComponentImpl;
import app.driver.rx.EventRelay;
import app.messages.ProfileWrapper;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.screens2.DriverOrdersRepository;
import app.screens2.PresenterFactory;
import chatui.MessageItem;
import driver.session.DriverSession;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.List;
import messaging.ChatMessage;
import messaging.MessageKey;
import ordertracking.OrderTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import schema.Message;
import storage.PreferenceStore;
import timesync.TimeSyncer;

/** The driver's chat with the passenger of an order, as the on-the-way screen's message button opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class TopUpChannelPresenterTest {
    private final AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
    private final DriverSession session = app.channels;
    private final Channel chat = new Channel(7L, 8L);
    private final Channel otherChat = new Channel(9L, 10L);

    /** A passenger's message as the connection hands it to the session. */
    private void arrives(String id, Channel channel, String text, long time) {
        Message message = new Message();
        message.id = new ExternalId(id);
        message.channel = channel;
        message.text = text;
        message.time = time;
        assertTrue(session.handleMessage(message));
    }

    private static Object unread(ChatMessageIndex index, Channel channel) {
        return ((BehaviorSubject) index.unreadSubjects.get(channel)).getValue();
    }

    private static List<String> texts(TopUpChannelPresenter chatScreen) {
        List<String> texts = new ArrayList<>();
        for (Object item : chatScreen.messages) {
            texts.add(((MessageItem) item).content);
        }
        return texts;
    }

    @Test
    public void passengerMessagesShowInTheOrderChatAndAreUnreadUntilItIsOpened() {
        arrives("m2", chat, "at the gate", 200);
        arrives("m1", chat, "coming down", 100);
        arrives("o1", otherChat, "where are you", 150);
        // The chat index is the connector of the graph's chat relay, which the app built at start.
        ChatMessageIndex index = (ChatMessageIndex) ((EventRelay) session.graph.value.get()).connector.get();
        assertEquals(Boolean.TRUE, unread(index, chat));

        OrderData order = new OrderData();
        order.channel = chat;
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        DriverOrdersRepository screens = ((ServiceComponentImpl) session.graph.component).provideNonNull();
        OrderTracker tracker = new OrderTracker(new TimeSyncer(), envelope);
        // The trip's state, as the trip sync gives it; no snapshot yet.
        tracker.state = new ProfileWrapper(null);
        TopUpChannelPresenter chatScreen = (TopUpChannelPresenter) new PresenterFactory(screens, tracker, 1).get();
        chatScreen.onStart();
        assertEquals(List.of("coming down", "at the gate"), texts(chatScreen));
        assertTrue(((MessageItem) chatScreen.messages.get(0)).delivered);
        assertEquals(Boolean.FALSE, unread(index, chat));
        assertEquals(Boolean.TRUE, unread(index, otherChat));

        // While the chat is open a new message shows at once and the chat stays read.
        arrives("m3", chat, "white car?", 300);
        assertEquals(List.of("coming down", "at the gate", "white car?"), texts(chatScreen));
        assertEquals(Boolean.FALSE, unread(index, chat));

        // The read time is kept: after a restart the same message is not unread again.
        chatScreen.onStop();
        ChatMessageIndex restarted = new ChatMessageIndex(new PreferenceStore(app));
        restarted.onMessageAdded(new ChatMessage(new MessageKey(new ExternalId("m3"), 0L), chat, "white car?", 300, 2));
        assertNull(restarted.unreadSubjects.get(chat));
    }
}
