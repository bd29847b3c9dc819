/*
 * Creates RecyclerView holders for the scheduled jobs list: an inflated item_scheduled_job row for
 * OrderTimerItem rows and a plain TextView header for any other row type. Each holder gets its own
 * OrderBinder over the presenter's uiState and hands each item to it on bind. activity must be a
 * DriverScheduledJobsActivity, or the cast throws ClassCastException.
 */
package rows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SingleTypeAdapter;

import app.driver.ui.DayHeaderViewHolder;
import app.driver.ui.OrderItemViewHolder;
import app.list.ListItemView;
import app.list.ListRow;
import app.list.RowHolder;
import app.orderlist.OrderBinder;
import app.orderlist.OrderListPresenter;
import app.orderlist.OrderTimerItem;

import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import kotlin.jvm.functions.Function2;

/**
 * Makes the row holders of a MultiTypeAdapter (kind 6: the scheduled jobs list): a day's header
 * and an order's row, each bound by the page's OrderBinder.
 */
public final class RowHolderCreator implements Function2<ViewGroup, Object, RecyclerView.ViewHolder> {
    public final Activity activity;
    public final int kind;

    public RowHolderCreator(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder invoke(ViewGroup parent, Object rowType) {
        // A new binder is made for each holder; the cast requires uiState to be an
        // OrderListPresenter.
        OrderBinder binder = new OrderBinder((OrderListPresenter) ((DriverScheduledJobsActivity) activity).presenter.uiState);
        // rowType is compared by identity with the class object, so only exactly
        // OrderTimerItem.class picks the order row.
        if (rowType == OrderTimerItem.class) {
            // With attachToRoot false the row is only inflated; RecyclerView attaches it to the
            // parent itself.
            android.view.View row = LayoutInflater.from(activity).inflate(R.layout.item_scheduled_job, parent, false);
            return new Row(row, new OrderItemViewHolder(row), binder);
        }
        TextView label = new TextView(activity);
        return new Row(label, new DayHeaderViewHolder(label), binder);
    }

    static final class Row extends RecyclerView.ViewHolder implements SingleTypeAdapter.Bindable {
        final Object views;
        final OrderBinder binder;

        Row(android.view.View view, Object views, OrderBinder binder) {
            super(view);
            this.views = views;
            this.binder = binder;
        }

        @Override
        public void bind(Object item) {
            // The wrapper's type picks the binder call: a ListItemView goes to bindView, anything
            // else is cast to RowHolder with the item cast to ListRow.
            if (views instanceof ListItemView) {
                binder.bindView(item, (ListItemView) views);
            } else {
                binder.bindRow((ListRow) item, (RowHolder) views);
            }
        }
    }
}
