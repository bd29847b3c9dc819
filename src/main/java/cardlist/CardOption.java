/*
 * Immutable pairing of a carddto.CardInfo with three search-result flags; the constructor keeps
 * the same CardInfo reference it is given.
 */
package cardlist;

import carddto.CardInfo;

/** A card of the search results. */
public final class CardOption {
    public final CardInfo card;
    public final boolean selected;
    public final boolean notMyBank;
    public final boolean duplicated;

    public CardOption(CardInfo card, boolean selected, boolean notMyBank, boolean duplicated) {
        this.card = card;
        this.selected = selected;
        this.notMyBank = notMyBank;
        this.duplicated = duplicated;
    }
}
