package timeline;

import android.view.View;

/** Holds the time line view of an attached countdown. */
public class TimeLineHolder {
    public final View view;

    public TimeLineHolder(View view) {
        this.view = view;
    }
}
