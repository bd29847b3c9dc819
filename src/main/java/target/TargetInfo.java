package target;

/** What a target screen shows: a title and the text under it. */
public final class TargetInfo {
    public final String title;
    public final String text;

    public TargetInfo(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
