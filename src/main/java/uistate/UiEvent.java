package uistate;

/** An event of a screen's state machine: its type and payload. */
public abstract class UiEvent extends ui.UiEvent {
    public UiEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
