package values;

/** An action that carries one value, its payload. */
public class ValueAction {
    public final Object payload;

    public ValueAction(Object payload) {
        this.payload = payload;
    }
}
