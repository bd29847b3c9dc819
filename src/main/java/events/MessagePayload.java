package events;

/** A message shown on a flow's screen: its style, icon (-1 for none), title (null for none) and text. */
public final class MessagePayload {
    public final int style;
    public final int icon;
    public final String title;
    public final String text;

    public MessagePayload(int style, int icon, String title, String text) {
        this.style = style;
        this.icon = icon;
        this.title = title;
        this.text = text;
    }
}
