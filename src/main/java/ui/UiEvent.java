package ui;

/**
 * An event of a screen: its type and payload. Some presenters read them as kind (or action) and value. The
 * other UiEvent classes extend it. It is an action carrying its payload (ValueAction).
 */
public abstract class UiEvent extends values.ValueAction implements app.event.UiEvent, app.screen.ScreenEvent {
    public final Enum type;
    public final Enum kind;
    public final Object value;
    public final Enum action;

    public UiEvent(Enum type, Object payload) {
        super(payload);
        this.type = type;
        this.kind = type;
        this.value = payload;
        this.action = type;
    }
}
