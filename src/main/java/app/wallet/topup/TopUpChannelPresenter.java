package app.wallet.topup;

import api.payment.Channel;

import app.cache.CacheHolder;
import app.chat.state.ChatFactory;
import app.chat.state.ChatMessageIndex;
import app.core.Transition;
import app.driver.rx.EventRelay;
import app.payments.Dependencies;
import app.payments.ResultHandler;

import chatui.MessageItem;

import data.ChatRequest;

import driver.session.DriverSession;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import messaging.ChatMessage;
import messaging.MessageKey;

/**
 * The chat of an order with its passenger (ChatActivity): the order's channel and, when the order
 * has one, its info channel. While started it lists the chat's messages from the session's chat
 * index and keeps the chat read.
 */
public final class TopUpChannelPresenter {
    public final CacheHolder cacheHolder;
    public final Channel orderChannel;
    public final Channel infoChannel;
    public Transition transition;
    /** The chat's messages as the list shows them (chatui.MessageItem), oldest first. */
    public final List<Object> messages = new ArrayList<>();
    public ChatMessageIndex index;
    public Disposable updates;

    public TopUpChannelPresenter(CacheHolder cacheHolder, Channel orderChannel, Channel infoChannel) {
        this.cacheHolder = cacheHolder;
        this.orderChannel = orderChannel;
        this.infoChannel = infoChannel;
    }

    public void onStart() {
        // The index is the connector of the graph's chat relay.
        index = (ChatMessageIndex) ((EventRelay) ((DriverSession) cacheHolder.session).graph.value.get()).connector.get();
        List<ChatMessage> stored = new ArrayList<>((Collection) index.messagesByChat.getOrDefault(orderChannel, new ArrayList<>()));
        stored.sort(Comparator.comparingLong(message -> message.time));
        messages.clear();
        for (ChatMessage message : stored) {
            show(message);
        }
        markRead();
        updates = ((Subject) index.subjectsByChat.computeIfAbsent(orderChannel, new ChatFactory(4))).subscribe(message -> {
            show((ChatMessage) message);
            markRead();
        });
    }

    /** Lists a message; the server's confirmation takes the place of the pending one with its local id. */
    private void show(ChatMessage message) {
        MessageItem item = (MessageItem) new ChatFactory(9).apply(message);
        for (int i = 0; i < messages.size(); i++) {
            if (item.internalId != 0 && ((MessageItem) messages.get(i)).internalId == item.internalId) {
                if (item.delivered) {
                    messages.set(i, item);
                }
                return;
            }
        }
        messages.add(item);
    }

    /**
     * The driver sends a message: it is kept as pending under its local id (the send time), shows
     * at once and goes out through the session; a failure marks it failed (ResultHandler).
     */
    public void send(String text) {
        DriverSession session = (DriverSession) cacheHolder.session;
        long now = session.clock.now();
        ChatRequest request = new ChatRequest(new MessageKey(null, now), orderChannel, text, now, UUID.randomUUID().toString());
        ((Map) ((Map) index.internalMessages.value).computeIfAbsent(orderChannel, new ChatFactory(3))).put(now, request);
        index.internalMessages.persist(orderChannel);
        index.channelIndex.entries.computeIfAbsent(orderChannel, new ChatFactory(3)).put(request.keyFor(0), request);
        index.onMessageAdded(request);
        Dependencies dependencies = new Dependencies((EventRelay) session.graph.value.get(), session.clock);
        session.send(request).subscribe(() -> request.state = 1, new ResultHandler(dependencies, request, 1));
    }

    public void onStop() {
        updates.dispose();
    }

    /** The driver sees the chat: its latest message time is stored as read. */
    private void markRead() {
        Object latest = index.latestTimestamps.get(orderChannel);
        if (latest != null) {
            ((Map) index.readTimestamps.value).put(orderChannel, latest);
            index.readTimestamps.persist(orderChannel);
        }
        ((Subject) index.unreadSubjects.computeIfAbsent(orderChannel, new ChatFactory(2))).onNext(Boolean.FALSE);
    }
}
