package events;

/** An event of a screen: its type and value. */
public abstract class UiEvent {
    public final Enum type;
    public final Object value;

    public UiEvent(Enum type, Object value) {
        this.type = type;
        this.value = value;
    }
}
