package app.credit;

import java.util.List;

import profile.BasePresenter;

/**
 * The credit cards screen: it lists the driver's stored cards (their account channels) to top up
 * with. Its result is the card picked, or whether the user chose to add a new card.
 */
public final class CreditCardsPresenter extends BasePresenter {
    /** What the view is told to show. */
    public enum ViewEvent {
        SHOW_CARDS
    }

    public final List cards;
    /** The card picked; null until the driver picks one. */
    public Object chosen;
    public boolean openAddCreditCardScreen;

    public CreditCardsPresenter(Object context, List cards) {
        super(context);
        this.cards = cards;
    }

    @Override
    public void onStart() {
        super.onStart();
        emit(ViewEvent.SHOW_CARDS, cards);
    }

    /** Picks the card at index, which ends the screen. */
    public void pick(int index) {
        chosen = cards.get(index);
        finish();
    }

    /** The user would rather add a new card. */
    public void addCard() {
        openAddCreditCardScreen = true;
        finish();
    }
}
