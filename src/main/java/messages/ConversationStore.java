package messages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The conversation subject of each order channel, made on first use. */
public final class ConversationStore {
    public final Map channelSubjects = new ConcurrentHashMap();
}
