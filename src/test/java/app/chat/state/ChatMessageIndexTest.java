/*
 * Checks the chat message index built over the application's preference store. Messages are
 * grouped per chat, a chat turns unread when a message is newer than its saved read time, and a
 * confirmed server message takes over a pending local one. Both tests write state through one
 * index and read it through a new index on the same store, so they show what the index persists.
 */
package app.chat.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import api.payment.Channel;
import api.payment.ExternalId;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import messaging.ChatMessage;
import messaging.MessageKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageIndexTest {
    private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
    private final Channel chatA = new Channel(1, 2);
    private final Channel chatB = new Channel(3, 4);

    /**
     * A message as it comes from the server: an external id and no local id yet.
     */
    private static ChatMessage incoming(String externalId, Channel chat, String text, long time) {
        return new ChatMessage(new MessageKey(new ExternalId(externalId), null), chat, text, time, 2);
    }

    /**
     * Null means no unread subject exists for the chat yet; otherwise this is the subject's
     * current value.
     */
    private static Boolean unread(ChatMessageIndex index, Channel chat) {
        BehaviorSubject subject = (BehaviorSubject) index.unreadSubjects.get(chat);
        return subject == null ? null : (Boolean) subject.getValue();
    }

    @Test
    public void messagesAreStoredPerChatAndUnreadOnlyWhenNewerThanTheSavedReadTime() {
        ChatMessageIndex before = new ChatMessageIndex(prefs);
        ((Map) before.readTimestamps.value).put(chatA, 100L);
        // Putting the read time into the map and then persisting that chat is what a later index
        // on the same store reads back.
        before.readTimestamps.persist(chatA);

        // The read time survives a restart: a message stamped at it stays read.
        ChatMessageIndex index = new ChatMessageIndex(prefs);
        index.onMessageAdded(incoming("a1", chatA, "hi", 100));
        // A message at exactly the read time of 100 is not newer, so no unread subject is created
        // for the chat at all.
        assertNull(unread(index, chatA));
        index.onMessageAdded(incoming("a2", chatA, "on my way", 150));
        assertEquals(Boolean.TRUE, unread(index, chatA));
        // chatB has no saved read time, so even a message stamped 50 counts as unread.
        index.onMessageAdded(incoming("b1", chatB, "hello", 50));
        assertEquals(Boolean.TRUE, unread(index, chatB));

        assertEquals(2, ((Set) index.messagesByChat.get(chatA)).size());
        assertEquals(1, ((Set) index.messagesByChat.get(chatB)).size());
        // chatA's latest timestamp follows its newest message, 150.
        assertEquals(150L, index.latestTimestamps.get(chatA));
    }

    @Test
    public void confirmedMessageTakesOverThePendingLocalOneAndItsId() {
        ChatMessageIndex index = new ChatMessageIndex(prefs);
        // Two pending local messages of chatA, keyed in the index's pending map by their local ids
        // 7 and 8.
        ChatMessage pending = new ChatMessage(new MessageKey(null, 7L), chatA, "at the door", 10, 0);
        ChatMessage other = new ChatMessage(new MessageKey(null, 8L), chatA, "other", 11, 0);
        Map pendingOfA = new HashMap();
        pendingOfA.put(7L, pending);
        pendingOfA.put(8L, other);
        ((Map) index.internalMessages.value).put(chatA, pendingOfA);

        ChatMessage confirmed = incoming("srv-1", chatA, "at the door", 20);
        // The confirmed message has the same chat and text as local 7. It takes id 7 into its key
        // and removes 7 from the very map object the test holds, while 8, with other text, stays
        // pending.
        index.onMessageAdded(confirmed);
        assertEquals(Long.valueOf(7L), confirmed.key.internalId);
        assertFalse(pendingOfA.containsKey(7L));
        assertTrue(pendingOfA.containsKey(8L));

        // The external-to-local id link is kept across a restart.
        ChatMessageIndex restarted = new ChatMessageIndex(prefs);
        ChatMessage again = incoming("srv-1", chatA, "at the door", 20);
        restarted.onMessageAdded(again);
        assertEquals(Long.valueOf(7L), again.key.internalId);
    }
}
