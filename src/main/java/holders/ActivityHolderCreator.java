package holders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SingleTypeAdapter;

import app.orderlist.OrderListPresenter;
import app.orderlist.OrderSectionItem;
import app.orderlist.ScreenHolder;

import com.lanviren.taxi.design.customviews.chip.DoubleTextChip;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import kotlin.jvm.functions.Function1;

import viewholder.ItemViewHolder;

/**
 * Makes the row holders of an activity's list (kind 11: the scheduled jobs page's Orders and
 * Offers sections, a chip each with its count; the chosen one is shown selected, and a tap picks
 * one).
 */
public final class ActivityHolderCreator implements Function1<View, RecyclerView.ViewHolder> {
    public final Activity activity;
    public final int kind;

    public ActivityHolderCreator(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder invoke(View itemView) {
        return new SectionHolder(itemView, (OrderListPresenter) ((DriverScheduledJobsActivity) activity).presenter.uiState);
    }

    static final class SectionHolder extends ItemViewHolder implements SingleTypeAdapter.Bindable {
        final OrderListPresenter screen;

        SectionHolder(View itemView, OrderListPresenter screen) {
            super(itemView);
            this.screen = screen;
        }

        @Override
        public void bind(Object item) {
            OrderSectionItem section = (OrderSectionItem) item;
            DoubleTextChip chip = (DoubleTextChip) itemView;
            chip.getMainTextView().setText(section.title);
            chip.getSecondaryTextView().setText(section.subtitle);
            chip.setSelected(section.highlighted);
            // The section list's click handler is read at the tap, so a handler set later is used.
            itemView.setOnClickListener(v -> ((ScreenHolder) screen.state).listenerSet.firstClickHandler.accept(section));
        }
    }
}
