package model;

/** A chat message as received, before its parts are resolved. */
public final class RawMessage {
    public final String id;
    public final String text;
    public final MessageMeta meta;

    public RawMessage(String id, String text, MessageMeta meta) {
        this.id = id;
        this.text = text;
        this.meta = meta;
    }
}
