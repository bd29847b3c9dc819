package app.messages;

/** A message shown by a message target. */
public final class Message {
    public final String text;

    public Message(String text) {
        this.text = text;
    }
}
