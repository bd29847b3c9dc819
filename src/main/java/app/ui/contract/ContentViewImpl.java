package app.ui.contract;

import androidx.recyclerview.widget.RecyclerView;

/** A content view shown in a RecyclerView. */
public final class ContentViewImpl implements ContentView {
    public final RecyclerView view;

    public ContentViewImpl(RecyclerView view) {
        this.view = view;
    }

    /** Rebinds every row, e.g. after the click handlers changed. */
    public final void refresh() {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
