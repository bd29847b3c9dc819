package ui;

import java.util.function.Function;

/** A widget value of a view state; its clicks come back through subject. */
public class ReceiverHolder extends binding.ReceiverHolder {
    public ReceiverHolder(Object owner, Function widget) {
        super(owner, widget);
    }

    public final void setText(String text) {
        post(text);
    }
}
