package app.wallet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.payment.Channel;
import api.payment.ExternalId;
import app.AppRoot;
import app.chat.state.ChatMessageIndex;
import app.di.provider.ServiceComponentImpl;
import app.messages.ProfileWrapper;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.screens2.PresenterFactory;
import chatui.MessageItem;
import data.ChatRequest;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import ordertracking.OrderTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import schema.Message;
import timesync.TimeSyncer;

/** The driver sends a chat message to the passenger from the order's chat screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class TopUpChannelPresenterSendTest {
    private final DriverSession session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
    private final Channel chat = new Channel(7L, 8L);

    private TopUpChannelPresenter openChat() {
        OrderData order = new OrderData();
        order.channel = chat;
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        OrderTracker tracker = new OrderTracker(new TimeSyncer(), envelope);
        tracker.state = new ProfileWrapper(null);
        TopUpChannelPresenter chatScreen = (TopUpChannelPresenter) new PresenterFactory(
                ((ServiceComponentImpl) session.graph.component).provideNonNull(), tracker, 1).get();
        chatScreen.onStart();
        return chatScreen;
    }

    private static MessageItem only(TopUpChannelPresenter chatScreen) {
        assertEquals(1, chatScreen.messages.size());
        return (MessageItem) chatScreen.messages.get(0);
    }

    @Test
    public void sentMessageShowsPendingGoesOutAndIsTakenOverByTheServersConfirmation() {
        session.setConnected(true);
        List<Object> sent = new ArrayList<>();
        session.outgoing.subscribe(sent::add);
        TopUpChannelPresenter chatScreen = openChat();

        chatScreen.send("at the door");
        assertEquals("at the door", only(chatScreen).content);
        assertFalse(only(chatScreen).delivered);
        assertEquals(1, sent.size());
        ChatRequest request = (ChatRequest) sent.get(0);
        assertEquals(chat, request.channel);
        assertEquals("at the door", request.content);
        assertEquals(1, request.state);

        // The server's copy of the message confirms it: it takes the pending one's place and local id.
        Message echo = new Message();
        echo.id = new ExternalId("srv-1");
        echo.channel = chat;
        echo.text = "at the door";
        echo.time = request.time + 500;
        assertTrue(session.handleMessage(echo));
        assertTrue(only(chatScreen).delivered);
        assertEquals(new ExternalId("srv-1"), only(chatScreen).key.externalId);
        assertEquals((long) request.key.internalId, only(chatScreen).internalId);
        assertNull(((Map) chatScreen.index.internalMessages.value).get(chat));

        // Opened again, the chat lists the message once, as delivered.
        chatScreen.onStop();
        TopUpChannelPresenter reopened = openChat();
        assertTrue(only(reopened).delivered);
        assertEquals("at the door", only(reopened).content);
    }
}
