package app.creditcards.view;

import android.app.Activity;
import android.view.View;

/**
 * A card input of the given kind; the view is looked up in the activity.
 */
public final class CardInputView {
    public final View view;
    public final int kind;

    public CardInputView(Activity activity, int viewId, int kind) {
        this.view = activity.findViewById(viewId);
        this.kind = kind;
    }
}
