package views;

import app.orders2.ItemListener;

import components.LabelView;

import list.ListItemView;

/** A date header row of the transactions list. */
public final class HeaderItemView implements ListItemView, ItemListener {
    public final LabelView title;

    public HeaderItemView(LabelView title) {
        this.title = title;
    }
}
