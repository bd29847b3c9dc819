package buttons;

import app.core.ButtonSpec;

import suppliers.EventSupplier;

/** An alert button and the supplier of the event its tap sends. */
public final class ActionButton {
    public final EventSupplier event;
    public final ButtonSpec button;

    public ActionButton(EventSupplier event, ButtonSpec button) {
        this.event = event;
        this.button = button;
    }
}
