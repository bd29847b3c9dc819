package app.creditcards.view;

import android.view.View;

/**
 * Holds the card detail view that follows the visibility of its card widget.
 */
public final class CardViewHolder {
    public final View detailView;

    public CardViewHolder(View detailView) {
        this.detailView = detailView;
    }
}
