package app.state;

import app.widget.ReceiverFilter;
import java.util.function.Function;

/** A paged list's source: picked pages come out of pages, rows go in with replace. */
public final class ProviderSource extends ReceiverFilter {
    public final Object owner;
    /** Picks the widget from the screen. */
    public final Function viewGetter;

    public ProviderSource(Object owner, Function viewGetter) {
        this.owner = owner;
        this.viewGetter = viewGetter;
    }
}
