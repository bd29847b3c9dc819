package cardstore;

import cardmodel.Card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The saved cards by group, keyed by card id. Every group is non-empty. */
public final class CardsStore {
    public final Map<String, Collection<Card>> cardsByGroup = new LinkedHashMap<>();

    public final synchronized void put(Card card) {
        Collection<Card> group = new ArrayList<>();
        group.add(card);
        cardsByGroup.put(card.getId(), group);
    }

    public final synchronized void remove(Card card) {
        cardsByGroup.remove(card.getId());
    }
}
