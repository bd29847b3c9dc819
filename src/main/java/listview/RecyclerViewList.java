/*
 * Wires a RecyclerView at construction with its layout manager, adapter, nested scrolling flag,
 * and optional decoration and scroll listener. It then watches the adapter, so rows inserted at
 * the top scroll the list back to position 0 while autoScroll is on.
 */
package listview;

import androidx.recyclerview.widget.RecyclerView;

/** Sets up a RecyclerView with its adapter, layout manager and decoration. */
public class RecyclerViewList extends BaseRecyclerList {
    public final RecyclerView.Adapter<?> adapter;

    public RecyclerViewList(RecyclerView view, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager,
            boolean nestedScrolling, RecyclerView.ItemDecoration decoration, RecyclerView.OnScrollListener scrollListener) {
        super(view);
        this.adapter = adapter;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        view.setNestedScrollingEnabled(nestedScrolling);
        // A null decoration or scroll listener is simply skipped.
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        if (scrollListener != null) {
            view.addOnScrollListener(scrollListener);
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // autoScroll is read on each insert, so changing it later takes effect; inserts
                // lower down, such as at start 5, never scroll.
                if (autoScroll && start == 0) {
                    RecyclerViewList.this.view.scrollToPosition(0);
                }
            }
        });
    }
}
