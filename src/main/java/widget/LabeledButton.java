package widget;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

/** A button with a second label beside its text, such as a total. */
public final class LabeledButton extends ButtonWidget {
    public final AtomicReference<String> labelText = new AtomicReference<>();

    public LabeledButton(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }
}
