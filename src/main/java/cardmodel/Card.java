package cardmodel;

/** A saved card: its id and the details the backend reports for it. */
public final class Card {
    public final String id;
    public final CardDetails details;

    public Card(String id, CardDetails details) {
        this.id = id;
        this.details = details;
    }

    public final String getId() {
        return id;
    }
}
