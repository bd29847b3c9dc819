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
    public final BaseProperty visibility = new Property();
    public final BaseProperty enabled = new Property();
    /** Run after each change; the page that shows the element in its widget sets it. */
    public Runnable onChange;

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

    /** A value of the element; a change is handed to onChange. */
    public class Property extends BaseProperty {
        @Override
        public void set(Object value) {
            super.set(value);
            if (onChange != null) {
                onChange.run();
            }
        }
    }
}
