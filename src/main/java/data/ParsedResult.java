package data;

/** A parsed answer: the status code and its entries, or null entries when none qualified. */
public final class ParsedResult {
    public final int statusCode;
    public final EntryList entries;

    public ParsedResult(int statusCode, EntryList entries) {
        this.statusCode = statusCode;
        this.entries = entries;
    }
}
