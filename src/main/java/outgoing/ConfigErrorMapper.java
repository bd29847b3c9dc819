package outgoing;

import app.chat.state.ChatMessageIndex;

import io.reactivex.rxjava3.functions.Action;

/** Forgets the chat messages indexed in memory, so they are read again. */
public final class ConfigErrorMapper implements Action {
    public final ChatMessageIndex index;
    public final int kind;

    public ConfigErrorMapper(ChatMessageIndex index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (index) {
            index.messagesByChat.clear();
            index.latestTimestamps.clear();
        }
    }
}
