package message;

/** A message for a screen to show. */
public final class MessageModel {
    public final String text;

    public MessageModel(String text) {
        this.text = text;
    }
}
