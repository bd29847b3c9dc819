package fields;

import java.util.List;
import java.util.function.Function;

/** A set of options of a form; its events carry the chosen options. */
public final class OptionsField extends ToggleState {
    public OptionsField(Object owner, Function widget) {
        super(owner, widget);
    }

    public void setOptions(List<?> options) {
        post(options);
    }
}
