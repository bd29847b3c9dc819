package app.account;

/**
 * The view that shows a screen, as its host hands it over (for an activity, the activity itself).
 * Dialogs and alerts go to it through the screen's view events.
 */
public final class ViewHolder {
    public final BaseScreen screen;
    public Object view;

    public ViewHolder(BaseScreen screen) {
        this.screen = screen;
    }

    /** The attached view; null while none is. */
    public Object getView() {
        return view;
    }

    /** The hosting activity, which is the attached view. */
    public Object get() {
        return view;
    }

    /** Has the view alert the driver to a change. */
    public void alert() {
        screen.post("alert", null);
    }

    /** Shows content as the dialog name; its buttons come back through the screen's dialog hooks. */
    public void showDialog(String name, Object content) {
        screen.shownDialogs.add(name);
        screen.post(name, content);
    }

    /** Closes every dialog that the screen shows. */
    public void clearDialogs() {
        screen.dismissAllDialogs();
    }
}
