package ui;

/** An action a presenter hands its view: its type and payload. */
public abstract class UiAction {
    public final Enum type;
    public final Object payload;

    public UiAction(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
