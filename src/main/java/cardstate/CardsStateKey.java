/*
 * Keys of CardsPresenter's state map; its one key is the card-processing progress flag.
 */
package cardstate;

public enum CardsStateKey {
    SHOW_CARD_PROCESSING_PROGRESS
}
