package mvi;

/** An instruction to a screen's view: type is the subclass's enum constant, payload its value. */
public abstract class Command {
    public final Object type;
    public final Object payload;

    protected Command(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
