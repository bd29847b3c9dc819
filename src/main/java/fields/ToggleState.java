package fields;

import java.util.function.Function;

/** A form widget's state that can also be switched on or off. */
public class ToggleState extends binding.ReceiverHolder {
    public boolean enabled = true;

    public ToggleState(Object owner, Function widget) {
        super(owner, widget);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
