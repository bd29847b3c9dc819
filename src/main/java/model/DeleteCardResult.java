package model;

/** The answer to deleting a card; ValueMapper switches on the ordinals. */
public enum DeleteCardResult {
    ERROR,
    OK,
    CARD_HAS_ACTIVE_PAYMENTS
}
