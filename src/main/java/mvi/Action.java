package mvi;

/** A screen event: type is the subclass's enum constant, payload its value (or null). */
public abstract class Action implements UiEvent {
    public final Object type;
    public final Object payload;

    protected Action(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
