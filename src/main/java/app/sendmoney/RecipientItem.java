package app.sendmoney;

import j$.util.Objects;

import app.ui.list.ListItem;

import ordertracking.RideNotice;

public final class RecipientItem extends ListItem
{
    public final RideNotice recipient;

    public RecipientItem(RideNotice recipient)
    {
        this.recipient = recipient;
    }

    /**
     * True if the other item shows the same recipient title and message.
     */
    @Override
    public final boolean isSameContent(ListItem listItem)
    {
        if (listItem instanceof RecipientItem)
        {
            // Objects.equals counts two null titles or two null messages as equal.
            return Objects.equals(this.recipient.title, ((RecipientItem)listItem).recipient.title)
              && Objects.equals(this.recipient.message, ((RecipientItem)listItem).recipient.message);
        }

        return false;
    }

    /**
     * True if the other item refers to the same recipient id.
     */
    @Override
    public final boolean isSameItem(ListItem listItem)
    {
        if (listItem instanceof RecipientItem)
            return Objects.equals(this.recipient.rideId, ((RecipientItem)listItem).recipient.rideId);

        return false;
    }
}
