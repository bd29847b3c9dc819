package binding;

import java.util.function.Function;

/** An int value of a screen state, such as a progress out of 1000. */
public final class IntReceiver extends ReceiverHolder {
    public IntReceiver(Object owner, Function widget) {
        super(owner, widget);
    }
}
