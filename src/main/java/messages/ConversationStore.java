package messages;

import java.util.Map;

/**
 * The conversation subject of each order channel, made on first use: whether the chat has unread
 * messages, as the chat index tells it (its unread subjects).
 */
public final class ConversationStore {
    public final Map channelSubjects;

    public ConversationStore(Map channelSubjects) {
        this.channelSubjects = channelSubjects;
    }
}
