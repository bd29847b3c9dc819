package app.tripdetails;

/** One row of the trip details list: a title and its value. */
public final class DetailRow {
    public final String title;
    public final String value;

    public DetailRow(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
