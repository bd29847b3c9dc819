package listview;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView list; with autoScroll it scrolls to the top when items are inserted there. */
public abstract class BaseRecyclerList {
    public final RecyclerView view;
    public boolean autoScroll = true;

    protected BaseRecyclerList(RecyclerView view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
