package panels;

import android.content.Context;
import android.widget.LinearLayout;

/** The panel that lists the top-up methods to pick from. */
public final class MethodsPanel extends LinearLayout {
    public MethodsPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
