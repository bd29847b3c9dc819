package widgetbase;

import java.util.function.Function;

/** A text field that can show an error under it; null clears it. */
public class ErrorWidget extends EditableWidget {
    public String error;

    public ErrorWidget(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }

    public final void setError(String error) {
        this.error = error;
    }
}
