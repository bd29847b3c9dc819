package channels;

import android.app.Activity;

/** The channel list view of the auth screen. */
public final class ChannelsView {
    public final Activity activity;

    public ChannelsView(Activity activity) {
        this.activity = activity;
    }
}
