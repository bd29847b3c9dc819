package component;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import recycler.ScrollPosition;

/**
 * The items of a list in a screen state. widget picks the list from the attached screen; view is
 * that list while one is attached, and pendingPosition a scroll kept until then.
 */
public final class DataSource {
    public final Object owner;
    public final Function widget;
    public List items = Collections.emptyList();
    public ScrollPosition pendingPosition;
    public Object view;
    /** Run after each change of items; the page that shows them sets it. */
    public Runnable onChange;

    public DataSource(Object owner, Function widget) {
        this.owner = owner;
        this.widget = widget;
    }

    public final void setItems(List items) {
        this.items = items;
        if (onChange != null) {
            onChange.run();
        }
    }
}
