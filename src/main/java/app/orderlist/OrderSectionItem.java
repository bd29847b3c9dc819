/*
 * A section row that titles a group as orders or offers. It shows the item count formatted as text
 * and carries a highlight flag.
 */
package app.orderlist;

import j$.util.Objects;

import app.format.NumberFormatter;

import app.list.ListItem;

import app.settings.Settings2;

import ordertracking.TrackingType;

public final class OrderSectionItem extends ListItem {

    public final String title;

    public final String subtitle;

    public final boolean highlighted;

    public final TrackingType orderType;

    public OrderSectionItem(
            final TrackingType orderType,
            final int itemCount,
            final boolean highlighted,
            final Settings2 session,
            final NumberFormatter numberFormatter) {
        this.orderType = orderType;
        this.highlighted = highlighted;
        // Only ORDER picks the order title; any other type, not just OFFER, gets the offer title.
        this.title = orderType == TrackingType.ORDER ? session.orderTitle() : session.offerTitle();
        this.subtitle = numberFormatter.formatInt(itemCount);
    }

    @Override
    public boolean isContentSame(final ListItem other) {
        // Content compares only what is displayed. orderType is left out because isSameItem
        // already matches on it.
        return other instanceof OrderSectionItem
                && Objects.equals(this.title, ((OrderSectionItem) other).title)
                && Objects.equals(this.subtitle, ((OrderSectionItem) other).subtitle)
                && this.highlighted == ((OrderSectionItem) other).highlighted;
    }

    @Override
    public boolean isSameItem(final ListItem other) {
        // Identity is the type alone, so any two sections of the same type count as the same row.
        return other instanceof OrderSectionItem && this.orderType == ((OrderSectionItem) other).orderType;
    }
}
