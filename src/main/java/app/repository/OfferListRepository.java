package app.repository;

/**
 * Holds the offer stream: its cached offers and the subject of additions.
 */
public final class OfferListRepository {
    public final Object stream;

    public OfferListRepository(Object stream) {
        this.stream = stream;
    }
}
