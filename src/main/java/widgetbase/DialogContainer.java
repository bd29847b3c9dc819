package widgetbase;

/** Shows one dialog at a time over a screen view. */
public class DialogContainer {
    public Object shown;

    public void show(Object dialog) {
        this.shown = dialog;
    }

    public void dismiss() {
        this.shown = null;
    }
}
