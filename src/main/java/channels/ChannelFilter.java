package channels;

import android.app.Activity;

/** The channel filter view of the auth screen, and the filter its state is tested with. */
public final class ChannelFilter {
    public final Activity activity;
    public final int viewId;

    public ChannelFilter(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
