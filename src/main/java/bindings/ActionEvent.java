package bindings;

/** A screen action and the value it carries. */
public final class ActionEvent {
    public final Enum type;
    public final Object payload;

    public ActionEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
