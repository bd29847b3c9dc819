package chat;

/** Chat messages from the store, and where their read state is kept. */
public final class ChatRepository {
    public final ChatDao dao;
    public final Object readStateProvider;

    public ChatRepository(ChatDao dao, Object readStateProvider) {
        this.dao = dao;
        this.readStateProvider = readStateProvider;
    }

    public final ChatDao dao() {
        return dao;
    }
}
