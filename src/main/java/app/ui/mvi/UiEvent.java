package app.ui.mvi;

/** An event of a screen: its type and the value it carries. */
public abstract class UiEvent extends ui.UiEvent {
    public UiEvent(Enum type, Object value) {
        super(type, value);
    }
}
