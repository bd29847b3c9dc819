package app.pipeline;

import app.orderlist.DayHeaderItem;
import app.orderlist.OrderListPresenter;
import app.orderlist.OrderTimerItem;
import app.util.HybridList;
import controllers.ControllerFactory;
import ordertracking.Trackable;

/**
 * Kind 2 adds the header of a day to the time-sorted page list and gives that list back, so the
 * day's rows join it; kind 3 turns a listed order into its timer row.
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
            HybridList pageList = (HybridList) owner;
            pageList.add(new DayHeaderItem(((Trackable) item).getKind(), (Long) value));
            return pageList;
        }
        return new OrderTimerItem((Trackable) value, new ControllerFactory(owner, 11));
    }
}
