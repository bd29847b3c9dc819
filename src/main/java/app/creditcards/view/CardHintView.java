package app.creditcards.view;

import android.app.Activity;
import android.view.View;

/**
 * A hint shown beside a card field; the view is looked up in the activity.
 */
public final class CardHintView {
    public final View view;

    public CardHintView(Activity activity, int viewId) {
        this.view = activity.findViewById(viewId);
    }
}
