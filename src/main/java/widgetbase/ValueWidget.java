package widgetbase;

import java.util.function.Function;

/** A widget of a screen view that shows one value. */
public class ValueWidget {
    public final Object owner;
    /** Picks the widget's view from the host view. */
    public final Function<Object, Object> viewGetter;
    public Object value;
    public boolean visible = true;
    public String contentDescription;

    public ValueWidget(Object owner, Function<Object, Object> viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setContentDescription(String description) {
        this.contentDescription = description;
    }
}
