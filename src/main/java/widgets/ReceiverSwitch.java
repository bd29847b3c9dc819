package widgets;

import java.util.function.Function;

/** A switch of a screen state; checked holds whether it is on. */
public class ReceiverSwitch extends ToggleState {
    public ReceiverSwitch(Object owner, Function mapper) {
        super(owner, mapper);
    }
}
