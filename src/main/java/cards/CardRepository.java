package cards;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The saved cards the driver can top up with, each tied to its account channel. */
public final class CardRepository {
    public final List<CardInfo> cards = new CopyOnWriteArrayList<>();

    public void save(CardInfo card) {
        cards.add(card);
    }

    /** The first saved card whose account channel is one of channels; null when none is. */
    public CardInfo find(List channels) {
        if (channels == null) {
            return null;
        }
        for (CardInfo card : cards) {
            if (card.source != null && channels.contains(card.source.channel)) {
                return card;
            }
        }
        return null;
    }
}
