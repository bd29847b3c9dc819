package topup;

import android.content.Context;
import android.widget.LinearLayout;

/** The view of the top-up method picker screen. */
public final class TopUpMethodsView extends LinearLayout {
    public TopUpMethodsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
