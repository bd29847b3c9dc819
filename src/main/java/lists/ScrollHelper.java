package lists;

import androidx.recyclerview.widget.RecyclerView;

/** Tells a list's adapter which ranges of rows were shown or hidden. */
public final class ScrollHelper {
    public final ScrollHelper observer = this;
    public final RecyclerView.Adapter adapter;

    public ScrollHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void showRange(int offset, int count) {
        adapter.notifyItemRangeInserted(offset, count);
    }

    public final void hideRange(int offset, int count) {
        adapter.notifyItemRangeRemoved(offset, count);
    }

    /** Every row may have changed: the list redraws them all. */
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }
}
