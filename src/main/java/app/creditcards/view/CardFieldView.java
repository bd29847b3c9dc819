package app.creditcards.view;

import android.app.Activity;
import android.view.View;

/**
 * A card form field of the given kind; the view is looked up in the activity.
 */
public final class CardFieldView {
    public final View view;
    public final int kind;

    public CardFieldView(Activity activity, int viewId, int kind) {
        this.view = activity.findViewById(viewId);
        this.kind = kind;
    }
}
