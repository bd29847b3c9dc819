package cards;

import app.driver.rx.EventBinder;
import app.driver.rx.StoredCardSource;
import app.payments.CandidateResolver;
import java.util.List;
import wallettopup.EventSubjects;

/**
 * The saved cards the driver can top up with, each tied to its account channel: kept in the
 * graph's stored card source (cardStoreProvider), which the amount page follows too.
 */
public final class CardRepository {
    public final StoredCardSource source;

    public CardRepository(StoredCardSource source) {
        this.source = source;
    }

    /** Hands the listed card to the card store's events, whose handler files it under its account channel. */
    public void save(CardInfo card) {
        ((EventSubjects) ((EventBinder) source).sourceRelay).events.onNext(card);
    }

    /** The saved card of the first of channels that has one; null when none has. */
    public CardInfo find(List channels) {
        return new CandidateResolver(source).findFirstCandidate(channels);
    }
}
