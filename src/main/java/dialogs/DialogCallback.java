package dialogs;

import app.account.LocationScreen;
import app.location.LocationPrompt;

import java.util.function.Supplier;

/** Supplies the screen's location prompt, or null when its view is not one. */
public final class DialogCallback implements Supplier<Object> {
    public final LocationScreen screen;
    public final int kind;

    public DialogCallback(LocationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object view = screen.getView();
        return view instanceof LocationPrompt ? view : null;
    }
}
