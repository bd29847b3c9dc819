package app.map;

/** A search text typed by the user, with its hash, whether it starts a new query, and the delay. */
public final class QueryEvent {
    public final String text;
    public final int code;
    public final boolean newQuery;
    public final long period;

    public QueryEvent(String text, int code, boolean newQuery, long period) {
        this.text = text;
        this.code = code;
        this.newQuery = newQuery;
        this.period = period;
    }
}
