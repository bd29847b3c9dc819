/*
 * Implements ViewContract so that a visibility change marks the view as selected and passes the
 * same flag for the holder's detailView to IoUtils.setVisible. Calls to set the text or the
 * enabled state do nothing.
 */
package app.creditcards.view;

import android.view.View;

import app.ui.contract.ViewContract;

import utils.IoUtils;

public final class CardVisibilityListener implements ViewContract {
    public final View view;
    public final CardViewHolder holder;

    public CardVisibilityListener(View view, CardViewHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void setText(String str) {
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setVisible(boolean z) {
        this.view.setSelected(z);
        IoUtils.setVisible(this.holder.detailView, z);
    }
}
