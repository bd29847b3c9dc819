package cards;

import java.util.List;

public final class CardList {
    public final List<CardRecord> cards;

    public CardList(List<CardRecord> cards) {
        this.cards = cards;
    }
}
