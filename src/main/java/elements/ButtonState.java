package elements;

import java.util.function.Function;

/** A toggle button of a panel. */
public final class ButtonState extends ToggleState {
    public ButtonState(Object owner, Function mapper) {
        super(owner, mapper);
    }
}
