/*
 * Drags the bubble: the finger's offset since touch-down is added to the bubble's starting layout
 * position.
 */
package app.floating;

import android.view.MotionEvent;
import android.view.View;

/** Drags the bubble with the finger. */
public final class BubbleTouchListener implements View.OnTouchListener {
    public final FloatingBubble bubble;
    public float downX;
    public float downY;
    public int startX;
    public int startY;

    public BubbleTouchListener(FloatingBubble bubble) {
        this.bubble = bubble;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they stay steady while the bubble window
                // itself moves.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = bubble.layoutParams.x;
                startY = bubble.layoutParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Bounds are refreshed first so moveTo clamps to the current frame.
                bubble.updateBounds();
                // Down at raw x 100 with start x 40, then moving to 130, gives x 70 before
                // clamping.
                bubble.moveTo(startX + (int) (event.getRawX() - downX), startY + (int) (event.getRawY() - downY));
                return true;
            default:
                // Up, cancel and other actions are not consumed.
                return false;
        }
    }
}
