package messaging;

import model.TrackedItem;

/**
 * A stored card as the message store files it: the card as the server listed it, its item (the
 * card's account channel, whose primary card it is, known by that channel), the group it is
 * listed in (its channel's) and its details (the listed card).
 */
public final class CardInfo extends cards.CardInfo {
    public final TrackedItem item;
    public final String group;
    public final Object details;

    public CardInfo(cards.CardInfo card) {
        super(card.source, card.card, card.token, card.duplicated);
        this.item = new TrackedItem(String.valueOf(card.source.channel), card.source.channel, true);
        this.group = item.id;
        this.details = card;
    }

    public final String groupKey() {
        return group;
    }

    public final Object details() {
        return details;
    }
}
