package app.ui.contract;

import androidx.recyclerview.widget.RecyclerView;

/** Binds a list model to a RecyclerView. */
public final class RecyclerListBinding implements ListBinding {
    public final RecyclerView view;

    public RecyclerListBinding(RecyclerView view) {
        this.view = view;
    }

    /** Rebinds every row, e.g. after the row binders changed. */
    public final void refresh() {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
