/*
 * On each global layout pass, recomputes the bubble's bounds and puts it back at the same
 * fractions of them, so a changed frame keeps its proportional place.
 */
package app.floating;

import android.view.ViewTreeObserver;

/** Keeps the bubble at its relative position when the window layout changes. */
public final class BubbleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FloatingBubble bubble;

    public BubbleLayoutListener(FloatingBubble bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onGlobalLayout() {
        FloatingBubble b = bubble;
        // updateBounds reads rootView, so nothing runs before attach.
        if (!b.attached || b.rootView == null) {
            return;
        }
        float relativeX = b.relativeX;
        float relativeY = b.relativeY;
        b.updateBounds();
        // Bounds left 10, width 200 and relativeX 0.5 give x = 110.
        b.moveTo(b.bounds.left + (int) (b.bounds.width() * relativeX), b.bounds.top + (int) (b.bounds.height() * relativeY));
    }
}
