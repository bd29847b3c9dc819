package data;

/** A card as stored for a channel, with the entry that identifies it. */
public final class CardInfo {
    public final CardEntry entry;

    public CardInfo(CardEntry entry) {
        this.entry = entry;
    }
}
