package mvp;

/** A value a presenter shows on its view; as a Consumer it takes each value a stream brings. */
public abstract class BaseProperty implements io.reactivex.rxjava3.functions.Consumer {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }

    public final void update(Object value) {
        set(value);
    }

    @Override
    public final void accept(Object value) {
        set(value);
    }
}
