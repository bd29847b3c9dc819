package model;

/** The meta data of a chat message. */
public final class MessageMeta {
    public final Object entries;

    public MessageMeta(Object entries) {
        this.entries = entries;
    }
}
