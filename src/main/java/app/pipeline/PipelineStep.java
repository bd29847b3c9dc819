package app.pipeline;

import app.orderlist.DayHeaderItem;
import app.orderlist.OrderListPresenter;
import app.orderlist.OrderSectionItem;
import app.ui.events.ListWithLabel;
import app.tracker.TimestampExtractor;
import app.util.Balance;
import app.util.HybridList;
import java.util.Comparator;
import ordertracking.Trackable;
import ordertracking.TrackingType;
import util.pair.Pair2;

/**
 * Kind 2 adds a day's group (its header and its rows) to the time-sorted page list and gives the
 * group's rows back, so the day's rows join it; kind 3 turns a (type, count) pair of the mode filter into its section.
 */
public final class PipelineStep implements io.reactivex.rxjava3.functions.Function, java.util.function.Function {
    public final int kind;

    public final Object owner;

    public final Object item;

    public PipelineStep(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 2) {
            // The day's group: its header with its rows, sorted by deadline.
            HybridList rows = new HybridList(Comparator.comparingLong(new TimestampExtractor(3)));
            ((HybridList) owner).add(new Balance(new DayHeaderItem(((Trackable) item).getKind(), (Long) value), rows));
            return rows;
        }
        // The filter's (type, count) pair, highlighted when it is the chosen mode.
        OrderListPresenter presenter = (OrderListPresenter) owner;
        Pair2 counts = (Pair2) value;
        TrackingType type = (TrackingType) counts.first;
        return new OrderSectionItem(type, (Integer) counts.second, type == ((ListWithLabel) item).provider,
                presenter.settings(), presenter.formatters.getNumberFormatter());
    }
}
