package app.dialogs.actions;

import app.core.ButtonSpec;
import java.util.function.Supplier;

/**
 * A dialog button and the supplier of the event it emits when tapped.
 */
public final class DialogAction {
    public final Supplier event;
    public final ButtonSpec button;

    public DialogAction(Supplier event, ButtonSpec button) {
        this.event = event;
        this.button = button;
    }
}
