package app.credit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.state.MessageStore;
import cards.CardInfo;
import cards.CardRepository;
import io.reactivex.rxjava3.core.Observable;
import profile.BasePresenter;

/**
 * The credit cards screen: it lists the driver's stored cards of the given card channels to top
 * up with, as the server sends them (asked for when the screen starts). Its result is the card
 * picked, or whether the user chose to add a new card.
 */
public final class CreditCardsPresenter extends BasePresenter {
    /** What the view is told to show. */
    public enum ViewEvent {
        SHOW_CARDS
    }

    /** The account channels whose stored cards are listed. */
    public final List channels;
    /** The stored cards shown, in the order of their channels. */
    public final List cards = new ArrayList();
    /** The card picked; null until the driver picks one. */
    public Object chosen;
    public boolean openAddCreditCardScreen;

    public CreditCardsPresenter(Object context, List channels) {
        super(context);
        this.channels = channels;
    }

    @Override
    public void onStart() {
        super.onStart();
        CardRepository store = ((app.cache.CacheHolder) context).cards;
        Observable changes = ((MessageStore) store.source.messageTarget).chatListUpdates;
        subscriptions.add(changes.startWithItem(Boolean.TRUE).subscribe(stored -> {
            cards.clear();
            for (Object channel : channels) {
                CardInfo card = store.find(Collections.singletonList(channel));
                if (card != null) {
                    cards.add(card);
                }
            }
            emit(ViewEvent.SHOW_CARDS, cards);
        }));
        // The driver's stored cards, asked for through the session; the answer fills the store.
        subscriptions.add(store.fetch(session, logger));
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
