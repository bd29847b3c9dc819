package recentjobs;

/** An item of the recent jobs list. */
public final class RecentJobItem {
    public final Object value;

    public RecentJobItem(Object value) {
        this.value = value;
    }
}
