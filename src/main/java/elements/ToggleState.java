package elements;

import java.util.function.Function;
import mvp.BaseProperty;

/**
 * An element of a screen model that can be shown or hidden and switched on or off. mapper picks
 * the element's widget from the attached view.
 */
public class ToggleState {
    public final Object owner;
    public final Function mapper;
    public final BaseProperty visibility = new BaseProperty() { };
    public final BaseProperty enabled = new BaseProperty() { };

    public ToggleState(Object owner, Function mapper) {
        this.owner = owner;
        this.mapper = mapper;
        visibility.value = Boolean.TRUE;
        enabled.value = Boolean.TRUE;
    }

    public final void setVisible(boolean visible) {
        visibility.set(visible);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }
}
