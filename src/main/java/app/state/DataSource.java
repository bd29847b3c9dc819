package app.state;

import app.widget.ReceiverListener;
import java.util.function.Function;

/** A choice widget's source: the user's choices come out of changes, items go in with load. */
public class DataSource extends ReceiverListener {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;

    public DataSource(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }
}
