package model;

/** A bank card stored for payments. */
public final class Card {
    public final String id;

    public Card(String id) {
        this.id = id;
    }
}
