package mvp;

/** A value a presenter shows on its view. */
public abstract class BaseProperty {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }

    public final void update(Object value) {
        set(value);
    }
}
