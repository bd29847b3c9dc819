package app.floating;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

/**
 * A view shown over other apps. Its position is kept as fractions of the bounds, so it stays in
 * place when the bounds change.
 */
public final class FloatingBubble {
    public final Rect bounds = new Rect();
    public boolean attached;
    public View rootView;
    public View view;
    public BubbleLayoutListener layoutListener;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public float relativeX;
    public float relativeY;
    public int margin;

    /** Bounds are the visible frame less the margin and the bubble's own size. */
    public final void updateBounds() {
        rootView.getWindowVisibleDisplayFrame(bounds);
        bounds.left += margin;
        bounds.top += margin;
        bounds.right = Math.max(bounds.left, bounds.right - margin - view.getWidth());
        bounds.bottom = Math.max(bounds.top, bounds.bottom - margin - view.getHeight());
    }

    /** Places the bubble at x, y clamped to the bounds and stores the relative position. */
    public final void moveTo(int x, int y) {
        layoutParams.x = Math.min(Math.max(x, bounds.left), bounds.right);
        layoutParams.y = Math.min(Math.max(y, bounds.top), bounds.bottom);
        if (bounds.width() > 0) {
            relativeX = (layoutParams.x - bounds.left) / (float) bounds.width();
        }
        if (bounds.height() > 0) {
            relativeY = (layoutParams.y - bounds.top) / (float) bounds.height();
        }
        if (attached) {
            windowManager.updateViewLayout(view, layoutParams);
        }
    }
}
