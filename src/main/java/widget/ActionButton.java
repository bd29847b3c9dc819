package widget;

import java.util.function.Function;

/** A button that can show a loading state instead of its label. */
public final class ActionButton extends ButtonWidget {
    public boolean loading;

    public ActionButton(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
