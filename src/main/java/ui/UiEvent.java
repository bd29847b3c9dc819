package ui;

/**
 * An event of a screen: its type and payload. Some presenters read them as kind (or action) and value. The
 * other UiEvent classes extend it.
 */
public abstract class UiEvent implements app.event.UiEvent, app.screen.ScreenEvent {
    public final Enum type;
    public final Object payload;
    public final Enum kind;
    public final Object value;
    public final Enum action;

    public UiEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.kind = type;
        this.value = payload;
        this.action = type;
    }
}
