/*
 * A VisibilityWidget tied to the view. Whenever its own visibility is set, the holder's detailView
 * is also shown, but only while this widget is hidden and the view is selected.
 */
package app.creditcards.view;

import android.view.View;

import utils.IoUtils;

import widgets.VisibilityWidget;

public final class CardVisibilityView extends VisibilityWidget {
    public final View view;
    public final CardViewHolder holder;

    public CardVisibilityView(View view, CardViewHolder holder) {
        super(view, 2131296462);
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void setVisible(boolean z) {
        super.setVisible(z);
        IoUtils.setVisible(this.holder.detailView, !z && this.view.isSelected());
    }
}
