package ui;

/** A command kept for a dialog until its screen starts again. */
public final class DialogData {
    public final String tag;
    public final Object payload;

    public DialogData(String tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
