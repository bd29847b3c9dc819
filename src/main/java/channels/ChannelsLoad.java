package channels;

import android.app.Activity;

import sheet.SheetField;

/**
 * The value click streams emit, which carries nothing (INSTANCE); also the auth screen's block
 * holding a field and two child views, set once it is laid out.
 */
public final class ChannelsLoad {
    public static final ChannelsLoad INSTANCE = new ChannelsLoad(null, 0);

    public final Activity activity;
    public final int viewId;
    public SheetField field;
    public Object firstChild;
    public Object secondChild;

    public ChannelsLoad(Activity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
