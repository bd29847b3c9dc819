package app.wallet.topup;

import api.payment.Channel;

import app.cache.CacheHolder;
import app.chat.state.ChatFactory;
import app.chat.state.ChatMessageIndex;
import app.core.Transition;
import app.driver.rx.EventRelay;

import driver.session.DriverSession;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import messaging.ChatMessage;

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
        ChatFactory toItem = new ChatFactory(9);
        List<ChatMessage> stored = new ArrayList<>((Collection) index.messagesByChat.getOrDefault(orderChannel, new ArrayList<>()));
        stored.sort(Comparator.comparingLong(message -> message.time));
        messages.clear();
        for (ChatMessage message : stored) {
            messages.add(toItem.apply(message));
        }
        markRead();
        updates = ((Subject) index.subjectsByChat.computeIfAbsent(orderChannel, new ChatFactory(4))).subscribe(message -> {
            messages.add(toItem.apply(message));
            markRead();
        });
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
