package view;

/** An event of a screen's view: its type and payload. */
public abstract class ViewAction {
    public final Enum type;
    public final Object payload;

    public ViewAction(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
