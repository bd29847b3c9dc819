package app.pipeline;

/** A dialog that a page view shows. */
public final class DialogInfo {
    public final String title;

    public final String message;

    public DialogInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
