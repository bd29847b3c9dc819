package listview;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ListContract;

/** A list found by id in an activity; the empty message is kept for the view to show. */
public class RecyclerItemListController extends RecyclerViewList implements ListContract {
    public String emptyMessage;

    public RecyclerItemListController(Activity activity, int recyclerId, RecyclerView.Adapter<?> adapter,
            RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration divider) {
        super(activity.findViewById(recyclerId), adapter, manager, true, divider, null);
    }

    @Override
    public void setEmptyMessage(String message) {
        emptyMessage = message;
    }
}
