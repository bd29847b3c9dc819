package components;

import android.view.View;

/** A badge of a list item, shown or hidden. */
public final class BadgeView {
    public final View view;

    public BadgeView(View view) {
        this.view = view;
    }

    public final void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
