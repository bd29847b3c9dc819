package uievent;

/** A screen event whose type is one of this package's event types. */
public abstract class UiEvent extends ui.UiEvent {
    public UiEvent(Enum type, Object value) {
        super(type, value);
    }
}
