package app.widgets;

import java.util.List;
import java.util.function.Function;

/** A list slot that shows the items last set. */
public final class DataSource extends app.state.DataSource {

    public DataSource(Object owner, Function viewGetter) {
        super(owner, viewGetter);
    }

    /** Draws each item's row. */
    public Object binder;

    public void setBinder(Object binder) {
        this.binder = binder;
    }

    public void setItems(List list) {
        load(list);
    }
}
