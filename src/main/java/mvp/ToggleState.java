package mvp;

import java.util.ArrayList;
import java.util.List;

/** A presenter that is attached to one view at a time and shows its properties on it. */
public abstract class ToggleState {
    public final Object screen;
    public final Object arguments;
    public final List<Property> properties = new ArrayList<>();
    public Object view;

    public ToggleState() {
        this(null, null);
    }

    public ToggleState(Object screen, Object arguments) {
        this.screen = screen;
        this.arguments = arguments;
    }

    public void attach(Object view) {
        this.view = view;
        for (Property property : properties) {
            property.show(view);
        }
    }

    public void detach(Object view) {
        if (this.view == view) {
            this.view = null;
        }
    }
}
