/*
 * Binds a number to a TimeLine view as progress out of 1000, switches the view between shown and
 * hidden, and ignores messages.
 */
package app.timeline;

import app.ui.contract.MessageTarget;

import android.app.Activity;

import com.lanviren.taxi.design.customviews.TimeLine;

import app.binding.BaseBinding;

import kotlin.ranges.RangesKt;

import app.messages.Message;

public final class TimeLineBinding extends BaseBinding implements MessageTarget {
    @Override
    public final void setValue(Object value) {
        // The value is read as a fraction: 0.25 gives 250, 1.7 gives 1700 clamped to 1000, and
        // -0.1 gives 0. The int cast truncates, so 0.9996 gives 999.
        int progress = RangesKt.coerceIn((int) (((Number) value).floatValue() * 1000), 0, 1000);
        TimeLine timeLine = (TimeLine) this.view;
        timeLine.setMax(1000);
        timeLine.setProgress(progress);
    }

    @Override
    public final void setVisible(boolean visible) {
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            // 4 is View.INVISIBLE, which hides the view but keeps its space; 0 is View.VISIBLE.
            visibility = 4;
        }

        this.view.setVisibility(visibility);
    }

    @Override
    public final void showMessage(Message message) {
    }

    public TimeLineBinding(Activity activity, int layoutId) {
        super(activity, layoutId);
    }
}
