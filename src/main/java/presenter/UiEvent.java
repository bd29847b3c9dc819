package presenter;

/** An event of a screen: its type and payload. */
public abstract class UiEvent {
    public final Enum type;
    public final Object payload;

    public UiEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
