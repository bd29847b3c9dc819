package base;

import app.data.source.DataSource;
import app.data.source.ListAdapterHost;

/** A card that shows a data source's results in its view. */
public abstract class CardBase {
    public final ListAdapterHost view;
    public final DataSource data;

    public CardBase(ListAdapterHost view, DataSource data) {
        this.view = view;
        this.data = data;
    }

    /** True when the source has results to show; showErrors has nothing more to show here. */
    public boolean validate(boolean showErrors) {
        return !data.snapshot().isEmpty();
    }
}
