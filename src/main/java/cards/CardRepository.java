package cards;

import app.driver.rx.EventBinder;
import app.driver.rx.StoredCardSource;
import app.payments.CandidateResolver;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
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

    /**
     * Asks the server, through the session, for the driver's stored cards; the answer (CardList,
     * 2260) fills the store, and the stored cards that it no longer holds go to the store's changes,
     * whose handler drops them. Failures go to logger.
     */
    public io.reactivex.rxjava3.disposables.Disposable fetch(Object session, logging.Logger logger) {
        return ((app.socket.SocketEventBus) ((driver.session.DriverSession) session).api)
                .reply(new api.payment.CardListRequest(), 2260).map(new app.payments.ValueMapper(19))
                .subscribe(list -> {
                    List listed = (List) ((List) list).stream().map(card -> ((CardInfo) card).source.channel).collect(Collectors.toList());
                    for (Object stored : new ArrayList<>(((EventBinder) source).store.messagesByUser.values())) {
                        if (!listed.contains(((CardInfo) stored).source.channel)) {
                            ((EventSubjects) ((EventBinder) source).sourceRelay).changes.onNext(stored);
                        }
                    }
                    for (Object card : (List) list) {
                        save((CardInfo) card);
                    }
                }, error -> logger.error("The stored cards were not listed", (Throwable) error));
    }

    /** The saved card of the first of channels that has one; null when none has. */
    public CardInfo find(List channels) {
        return new CandidateResolver(source).findFirstCandidate(channels);
    }
}
