package widgets;

import com.lanviren.taxi.newdriver.widget.TimeLine;

import java.util.function.Function;

import timeline.TimeLineHolder;

/**
 * A countdown time line of a screen state. holder is its attached view (a TimeLineHolder);
 * until attached is set, the last progress waits in pendingUpdate.
 */
public final class Countdown extends elements.ToggleState {
    public final int kind;
    public boolean attached;
    public Object holder;
    public Runnable pendingUpdate;

    public Countdown(Object owner, Function mapper, int kind) {
        super(owner, mapper);
        this.kind = kind;
    }

    public void hide() {
        setVisible(false);
    }

    /** Drops any waiting progress and empties the time line. */
    public void reset() {
        pendingUpdate = null;
        if (attached) {
            ((TimeLine) ((TimeLineHolder) holder).view).setProgress(0L, 0L);
        }
    }
}
