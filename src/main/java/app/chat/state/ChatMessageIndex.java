/*
 * Indexes chat messages per channel, merging server messages into locally stored ones and
 * publishing each addition to per-channel subjects. dispatch turns a server message into a
 * status-2 ChatMessage and passes it to onMessageAdded. That method first swaps a stored local
 * copy with the same text for the server version and links the server id to the local id. It then
 * records the message, the channel's latest time and its unread state. Local messages, id links
 * and read times live in preference-backed stored values, while the in-memory maps fill per
 * channel on first use through computeIfAbsent.
 */
package app.chat.state;

import io.reactivex.rxjava3.subjects.Subject;

import j$.util.Map$_EL;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import api.payment.Channel;
import api.payment.ExternalId;

import cache.CacheFactory;

import index.ChannelIndex;

import app.theme.SwitchFunction;

import messaging.ChatDispatcher;
import messaging.ChatMessage;
import messaging.MessageKey;

import model.ChannelMessage;

import prefs.PreferenceStore;

import storage.StoredValue;

public final class ChatMessageIndex implements ChatDispatcher {
    /**
     * Per channel, a map from server id to local id; indexExternalId writes it and onMessageAdded
     * reads it.
     */
    public final StoredValue externalIds;
    /**
     * Per channel, a map from local id (slot 2 of a message) to the stored message.
     */
    public final StoredValue internalMessages;
    public final HashMap messagesByChat = new HashMap();
    /**
     * Per channel, the largest slot-1 time recorded by onMessageAdded.
     */
    public final HashMap latestTimestamps = new HashMap();
    public final HashMap subjectsByChat = new HashMap();
    /**
     * Per channel, a subject that starts at false and receives true when a message newer than the
     * read time arrives; no code in this class sends false.
     */
    public final HashMap unreadSubjects = new HashMap();
    /**
     * Per channel, the read time that onMessageAdded compares against; ChatFactory kind 0 writes
     * it out as JSON.
     */
    public final StoredValue readTimestamps;
    /** Outgoing requests of each channel, keyed by their state key (ResultHandler). */
    public final ChannelIndex channelIndex = new ChannelIndex();

    public ChatMessageIndex(PreferenceStore preferences) {
        this.internalMessages = new StoredValue(preferences, "chat_internal_messages_tag", new CacheFactory(25), new CacheFactory(26));
        this.externalIds = new StoredValue(preferences, "chat_external_internal_ids_tag", new CacheFactory(27), new CacheFactory(28));
        this.readTimestamps = new StoredValue(preferences, "chat_read_messages_timestamps", new CacheFactory(29), new ChatFactory(0));
    }

    /**
     * A message from the server (EventRelay), indexed as confirmed. It has no local id (0) until
     * the index links its server id to one.
     */
    @Override
    public final void dispatch(ChannelMessage received) {
        schema.Message message = received.message;
        // Status 2 is what lets onMessageAdded try the content match against stored local copies.
        onMessageAdded(new ChatMessage(new MessageKey(message.id, 0L), message.channel, message.text, message.time, 2));
    }

    /**
     * The steps must run in this order: the id link written by the content match is read right
     * after, so a just-matched server message already carries its local id when it is stored and
     * published.
     */
    public final void onMessageAdded(ChatMessage message) {
        MessageKey key = message.key;
        Channel channel = message.channel;
        // A message with an external id replaces the locally stored one with the same content.
        if (key.externalId != null && message.status == 2) {
            Map map = (Map) ((Map) this.internalMessages.value).get(channel);
            if (map != null) {
                Iterator it = map.entrySet().iterator();
                // Only the first stored message with equal text is replaced; two stored copies of
                // the same text leave the second one in place.
                while (true) {
                    if (it.hasNext()) {
                        ChatMessage pending = (ChatMessage) ((Map.Entry) it.next()).getValue();
                        if (pending.content.equals(message.content)) {
                            // removeMessage edits the map being iterated, so the loop has to break
                            // right afterwards instead of advancing the iterator.
                            removeMessage(pending);
                            indexExternalId(pending, key.externalId);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        Map map2 = (Map) ((Map) this.externalIds.value).get(channel);
        if (map2 != null) {
            MessageKey messageKey = message.key;
            ExternalId externalId = messageKey.externalId;
            if (externalId != null) {
                Long l = (Long) map2.get(externalId);
                // Without a link the local id stays as built, which is 0 for a message coming from
                // dispatch.
                if (l != null) {
                    messageKey.internalId = l;
                }
            }
        }
        ((Set) Map$_EL.computeIfAbsent(this.messagesByChat, channel, new ChatFactory(1))).add(message);
        Long time = message.getLong(1);
        HashMap map3 = this.latestTimestamps;
        // The stored time is replaced only when strictly older; stored 100 with time 150 gives
        // 150, while time 90 leaves 100.
        if (((Long) Map$_EL.computeIfAbsent(map3, channel, new SwitchFunction(time, 7))).longValue() < time.longValue()) {
            map3.put(channel, time);
        }
        ((Subject) Map$_EL.computeIfAbsent(this.subjectsByChat, channel, new ChatFactory(4))).onNext(message);
        Long readTime = (Long) ((Map) this.readTimestamps.value).get(channel);
        // A channel with no read time counts every message as unread; otherwise only strictly
        // newer ones count, so read time 200 marks a message at 250 but not one at 200.
        if (readTime == null || time.longValue() > readTime.longValue()) {
            ((Subject) Map$_EL.computeIfAbsent(this.unreadSubjects, channel, new ChatFactory(2))).onNext(Boolean.TRUE);
        }
    }

    /**
     * Persists the channel only when the server id had no link before; re-linking an id that is
     * already present updates memory but calls no persist.
     */
    public final void indexExternalId(ChatMessage message, ExternalId externalId) {
        StoredValue store = this.externalIds;
        if (((Map) Map$_EL.computeIfAbsent((Map) store.value, message.channel, new ChatFactory(3))).put(externalId, message.getLong(2)) == null) {
            store.persist(message.channel);
        }
    }

    /**
     * Expects the channel to have an entry in the local store, which onMessageAdded checks before
     * calling; with no entry map is null and the remove throws.
     */
    public final void removeMessage(ChatMessage message) {
        StoredValue store = this.internalMessages;
        Map map = (Map) ((Map) store.value).get(message.channel);
        // The entry under this local id is removed in any case; the cleanup and persist run only
        // when the removed value was this same instance.
        if (map.remove(message.getLong(2)) == message) {
            // An emptied channel is dropped entirely, so the store keeps no empty inner maps.
            if (map.size() == 0) {
                ((Map) store.value).remove(message.channel);
            }
            store.persist(message.channel);
        }
    }

    /** Publishes a message whose stored state changed to its channel's subscribers. */
    public final void notifyUpdated(ChatMessage message) {
        ((Subject) Map$_EL.computeIfAbsent(this.subjectsByChat, message.channel, new ChatFactory(4))).onNext(message);
    }
}
