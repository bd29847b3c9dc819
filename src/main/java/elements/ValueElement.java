package elements;

import java.util.function.Function;
import mvp.BaseProperty;

/** An element that shows a value; onClick (a Runnable or a Consumer) handles its taps. */
public class ValueElement extends ToggleState {
    public final BaseProperty value = new Property();
    public Object onClick;

    public ValueElement(Object owner, Function mapper) {
        super(owner, mapper);
    }

    public final void setValue(Object value) {
        this.value.set(value);
    }
}
