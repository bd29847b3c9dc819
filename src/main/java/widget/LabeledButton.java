package widget;

import java.util.function.Function;

/** A button that shows a second label, such as a total, beside its text. */
public final class LabeledButton extends ButtonWidget {
    public LabeledButton(Object owner, Function<Object, Object> viewGetter) {
        super(owner, viewGetter);
    }
}
