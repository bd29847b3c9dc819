package panels;

import android.content.Context;
import android.widget.LinearLayout;

/** The panel that lists a screen's items, such as the saved cards. */
public final class ItemsPanel extends LinearLayout {
    public ItemsPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
