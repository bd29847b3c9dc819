/*
 * Spaces list items using two dimension resources read once as pixels: the first item gets edge
 * before it, each later item gets gap before it, and the last item also gets edge after it.
 * Horizontal linear layouts put the spacing on left and right; every other layout puts it on top
 * and bottom.
 */
package listview;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces list items: gap between items, edge before the first and after the last (dimensions). */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    public final int gap;
    public final int edge;

    public ColorDividerDecoration(int gapRes, Resources resources, int edgeRes) {
        gap = resources.getDimensionPixelSize(gapRes);
        edge = resources.getDimensionPixelSize(edgeRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position, so outRect is left as
        // passed.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With 3 items: position 0 gets edge before and 0 after, 1 gets gap and 0, 2 gets gap and
        // edge; a single item gets edge on both sides.
        int before = position == 0 ? edge : gap;
        int after = position == state.getItemCount() - 1 ? edge : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any manager that is not linear is treated as vertical.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
