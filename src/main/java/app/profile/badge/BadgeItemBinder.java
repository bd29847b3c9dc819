/*
 * Adapts a BadgeBinder to ListItemBinder by casting the data to BadgeItem and the view to
 * BadgeVisitor before binding.
 */
package app.profile.badge;

import app.ui.screen.ListItemBinder;
import app.ui.screen.ListItemView;

import presenter.BadgeBinder;

public final class BadgeItemBinder implements ListItemBinder {

    public final BadgeBinder helper;
    public final int requestId;

    public BadgeItemBinder(BadgeBinder binder, int requestId) {
        this.requestId = requestId;
        this.helper = binder;
    }

    @Override
    public final void bindItem(Object data, ListItemView receiver) {
        helper.bind((BadgeItem) data, (BadgeVisitor) receiver);
    }
}
